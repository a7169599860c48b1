/*
 * Holds the Turkish word tables used to turn recognized speech into expression text. Every array
 * except BracketWords alternates a term with its replacement and is read two entries at a time;
 * BracketWords is a plain list of phrases.
 */
package com.elvevan.calculator.free;

public class TurkishTerms
{
    /** Turkish terms used for parsing the input, each followed by the text that replaces it. */

    static String[] PlusWords = new String[]{
            "artı", "+"
    };

    /**
     * Spacing rules come first, then root and power words; "küp kök" precedes "kök", so the
     * cube-root phrase is replaced with "3√" before the plain root.
     */
    static String[] ReplacementPairs = new String[]{
            " x ", " × ",
            "(", " ( ",
            ")", " ) ",
            ".", " . ",
            "  ", " ",
            "küp kök", "3√",
            "kök", "√",
            "kökü", "√",
            "root", "√",
            "kare", "^2",
            "karelik", "^2",
            "küp", "^3"
    };

    /**
     * Spoken operators map to the calculator signs. "√" and "^" map to themselves, and "*" maps to
     * the × used elsewhere.
     */
    static String[] OperatorWords = new String[]{
            "√", "√",
            "^", "^",
            "artı", "+",
            "katma", "+",
            "ekledi", "+",
            "eklenen", "+",
            "plus", "+",
            "şarkı", "+",
            "eksi", "-",
            "negatif", "-",
            "minus", "-",
            "eksik", "-",
            "X", "×",
            "x", "×",
            "çarpılır", "×",
            "çarpılarak", "×",
            "çarpılmalıdır", "×",
            "çarpılması", "×",
            "çarpılan", "×",
            "çarpmak", "×",
            "çarpın", "×",
            "çoğalmak", "×",
            "kere", "×",
            "multiply", "×",
            "times", "×",
            "bölünmüş", "/",
            "ayrılmış", "/",
            "bölünen", "/",
            "pay", "/",
            "divide", "/",
            "ayraç", "(",
            "açmak", "(",
            "kapalı", ")",
            "*", "×"
    };

    /**
     * Several point and comma words map to ".", digit words map to digits, and the "derece" forms
     * map to the power operator "^".
     */
    static String[] NumberWords = new String[]{
            "nokta", ".",  // point
            "husus", ".",  // point
            "point", ".",  // point
            "dot", ".", // dot
            "virgül", ".",  // comma
            "comma", ".",  // comma
            "virgülle", ".",  // comma
            "biri", "1",
            "bir", "1",
            "birisi", "1",
            "biridir", "1",
            "iki", "2",
            "ikisi", "2",
            "üç", "3",
            "ç", "3",
            "dört", "4",
            "beş", "5",
            "altı", "6",
            "yedi", "7", "seven", "7",
            "sekiz", "8",
            "dokuz", "9",
            "sıfır", "0",
            "sıfıra", "0",
            "derecesi", "^",
            "derecesine", "^",
            "derecesini", "^",
            "derecesidir", "^"
    };

    /**
     * Each term starts with a space, so replacing one after a number leaves the "%" directly
     * behind its digits.
     */
    static String[] PercentWords = new String[]{
            " yüzde", "%",
            " yüzdesi", "%",
            " oranında", "%",
            " oranını yüzde", "%"
    };

    /**
     * Single phrases with no replacements, so this list must not be read in pairs.
     */
    static String[] BracketWords = new String[]{
            "parantez içindeki",
            "ayraçlar",
            "parantez içerisinde"
    };
}
