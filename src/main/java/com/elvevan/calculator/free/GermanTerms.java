/*
 * Holds the German word tables used to turn recognized speech into expression text. Most arrays
 * are flat lists of alternating term and replacement, read two entries at a time. BracketWords is
 * a plain list of phrases with no replacements. Where one term contains another, as with the
 * percent and number words, the longer form is listed first.
 */
package com.elvevan.calculator.free;

public class GermanTerms
{
    /** German terms used for parsing the input, each followed by the text that replaces it. */


    static String[] ReplacementPairs = new String[]{
            " x ", " × ",
            "(", " ( ",
            ")", " ) ",
            ".", " . ",
            "  ", " ",
            "öffnende klammer", "(", // optional words for bracket recognition
            "schließenden klammern", ")",
            "schließenden klammer", ")",  // optional words for bracket recognition
            "geöffnete klammer", "(",
            "schließende klammer", ")",
            "offene klammer", "(",
            "geschlossene klammer", ")",
            "öffnende klammer", "(",
            "die kubikwurzel von", "3√",
            "wurzel aus", "√",
            "quadriert", "^2",
            "hoch dreizehn", "^13",
            "hoch dreißig", "^30",
            "hoch drei", "^3"
    };

    /**
     * "√" and "^" map to themselves, so these symbols have entries alongside the spoken words. The
     * others map spoken forms to +, -, ×, / and the parentheses.
     */
    static String[] OperatorWords = new String[]{
            "√", "√",
            "^", "^",
            "zuzüglich", "+",
            "und", "+",
            "plus", "+",
            "hinzufügen", "+",
            "addieren", "+",
            "ergänzen", "+",
            "minus", "-",
            "subtrahieren", "-",
            "negative", "-",
            "subtract", "-",
            "X", "×",
            "x", "×",
            "x", "×",
            "multiplizieren", "×",
            "mehrfach", "×",
            "multipliziert", "×",
            "mal", "×",
            "sternchen", "×",
            "stärksten", "×",
            "times", "×",
            "dividiert", "/",
            "kluft", "/",
            "geteilt", "/",
            "klammer", "(",
            "öffnende", "(",
            "geöffnete", "(",
            "offene", "(",
            "öffnende", "(",
            "schließenden", ")",
            "schließende", ")",
            "geschlossene", ")",
            "schließenden", ")"
    };


    /**
     * Maps spoken numbers to digits and German decimal words to "."; "hoch" maps to the power
     * operator. Longer words sit ahead of the shorter ones they contain ("dreizehn" and "dreißig"
     * before "drei"), since the table is also applied as substring replacement.
     */
    static String[] NumberWords = new String[]{
            "billion", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "milliarde", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", // billions
            "Millionen", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", // millions
            "Million", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", // millions
            "tausend", "\u021a",
            "zero", "0",
            "null", "0",
            "eine", "1", "eins", "1", "ein", "1",
            "zwei", "2", "zwo", "2",
            "elf", "11",
            "zwölf", "12",
            "dreizehn", "13",
            "vierzehn", "14",
            "fünfzehn", "15",
            "sechzehn", "16",
            "siebzehn", "17",
            "achtzehn", "18",
            "neunzehn", "19",
            "zwanzig", "20",
            "dreißig", "30",
            "vierzig", "40",
            "fünfzig", "50",
            "sechzig", "60",
            "siebzig", "70",
            "achtzig", "80",
            "neunzig", "90",
            "drei", "3",
            "vier", "4",
            "fünf", "5",
            "sechs", "6",
            "sieben", "7",
            "acht", "8",
            "neun", "9",
            "zehn", "10",
            "punkt", ".", "Komma", ".", ",", ".", "brüche", ".", // point
            "hoch", "^"
    };


    /**
     * A single pair mapping the spoken plus to the + sign.
     */
    static String[] PlusWords = new String[]{
            "plus", "+",
    };


    /**
     * Each term starts with a space, so replacing one in "50 prozent" yields "50%" with no gap.
     * The longer forms come before " prozent", which each of them contains.
     */
    static String[] PercentWords = new String[]{
            " prozenten", "%",
            " prozente", "%",
            " prozente", "%",
            " prozent", "%",
            " percents", "%"
    };


    /**
     * Single phrases with no replacements, so unlike the other arrays this must not be read in
     * pairs.
     */
    static String[] BracketWords = new String[]{
            "in klammern",
            "in brackets"
    };
}
