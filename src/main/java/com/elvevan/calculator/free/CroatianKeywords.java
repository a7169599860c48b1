/*
 * Static string tables that turn Croatian words and phrases, with some English ones mixed in, into
 * calculator notation: operators, brackets, roots, powers, decimal points and percent signs.
 * replacementWords, operatorWords, numberWords and percentWords are flat arrays in which each even
 * index holds the text to find and the next index holds what replaces it.
 */
package com.elvevan.calculator.free;

public class CroatianKeywords {
    static String[] plusWords = {"plus", "+"};
    /**
     * Besides word pairs, the first entries pad parentheses and the dot with spaces, turn a lone x
     * between spaces into ×, and replace a double space with a single one. "kocke korijen" is
     * listed ahead of "korijen", which it contains, and yields the cube-root form 3√.
     */
    static String[] replacementWords = {" x ", " × ",
                                        "(", " ( ",
                                        ")", " ) ",
                                        ".", " . ",
                                        "  ", " ",
                                        "otvaranje zagrada", "(",
                                        "zatvaranje zagrade", ")",
                                        "otvor zagrada", "(",
                                        "zatvaranju zagrade", ")",
                                        "kocke korijen", "3√",
                                        "korijen", "√",
                                        "kvadrat", "^2",
                                        "kubu", "^3",
                                        "cubed", "^3"
    };
    /**
     * Maps Croatian and English words for the four operations and for brackets to single symbols.
     * √ and ^ map to themselves, and X, x and * all become ×.
     */
    static String[] operatorWords = {"√", "√",
                                     "^", "^",
                                     "plus", "+",
                                     "minus", "-",
                                     "X", "×",
                                     "x", "×",
                                     "umnožiti", "×",
                                     "množiti", "×",
                                     "pomnožiti", "×",
                                     "pomnožimo", "×",
                                     "množe", "×",
                                     "times", "×",
                                     "multiply", "×",
                                     "podijeljen", "/",
                                     "dijeli", "/",
                                     "dijele", "/",
                                     "podijeliti", "/",
                                     "divide", "/",
                                     "zagrada", "(",
                                     "otvorena", "(",
                                     "otvorene", "(",
                                     "otvoren", "(",
                                     "open", "(",
                                     "blizu", ")",
                                     "*", "×"
                                    };
    /**
     * The first two pairs yield "^" and the rest yield ".".
     */
    static String[] numberWords = {"stupanj", "^",
                                    "stepen", "^",
                                    "točka", ".",
                                    "point", ".",
                                    "dot", ".",
                                    "bod", ".",
                                    "zarez", ".",
                                    "zarezom", ".",
                                    "zapeta", "."
                                    };
    /**
     * Each word starts with a space, so it matches only after a space, and that space is part of
     * the text that % replaces.
     */
    static String[] percentWords = {" postotak", "%",
                                    " postotku", "%",
                                    " postotna", "%",
                                    " postotka", "%"
    };
    /**
     * Holds a two-word phrase and its second word on its own.
     */
    static String[] bracketWords = {"u zagradama", "zagradama"};
}
