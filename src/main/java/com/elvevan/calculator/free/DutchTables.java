/*
 * Holds Dutch and English word tables as static arrays. Most are flat phrase/replacement pairs,
 * with the matched text at index 2k and its symbol or character at 2k+1. plusAliases and
 * bracketPhrases are plain lists of phrases instead.
 */
package com.elvevan.calculator.free;

public class DutchTables {
    static String[] plusAliases = new String[] { "+", "plus" };

    /**
     * Keep the array length even. The multi-word "derdemachts wortel" and "kubieke wortel" sit
     * ahead of the bare "wortel" they contain, as "openen" and "closed" sit ahead of "open" and
     * "close".
     */
    static String[] operatorPhrases = new String[] {
            " y ", " ", " x ", " × ", "(", " ( ", ")", " ) ", ".", " . ", "openen", "(", "opened", "(", "opent", "(", "open", "(", "sluiten", ")", "sluit", ")", "closed", ")", "close", ")", "gesloten", ")",
            "derdemachts wortel", "3√", "derdemachtswortel", "3√", "kubieke wortel", "3√", "wortel", "√", "root", "√",
            "kwadraat", "^2", "derde macht", "^3", "derdemacht", "^3", "kubus", "^3",
            "graad", "^", "macht", "^", "power", "^"
    };
    /**
     * Pairs map spoken operator words to +, -, × and /, and "*" also becomes "×". The longer forms
     * "vermenigvuldigen" and "vermenigvuldigd" sit ahead of their prefix "vermenigvuldig".
     */
    static String[] operatorWords = new String[] {
            "plus", "+", "plusteken", "+", "toevoegen", "+",
            "min", "-", "minus", "-", "aftrekken", "-", "afhaal", "-",
            "X", "×", "x", "×", "multiply", "×", "times", "×", "keer", "×", "vermenigvuldigen", "×", "vermenigvuldigd", "×", "vermenigvuldig", "×", "maal", "×",
            "divided", "/", "divide", "/", "splitsen", "/", "gedeeld", "/", "verdelen", "/", "delen", "/", "*", "×"
    };

    static String[] decimalWords = new String[] { "stippen", ".", "stip", ".", "punt", ".", "komma", ".", "geheel", ".", "comma", ".", "dot", ".", "point", ".", ",", "." };
    /**
     * Each phrase starts with a space, so swapping it in "10 procent" gives "10%" with no gap.
     */
    static String[] percentWords = new String[] { " procenten", "%", " procent", "%", " percent", "%" };
    static String[] bracketPhrases = new String[] { "tussen haakjes", "tussenhaakjes", "in brackets" };
}
