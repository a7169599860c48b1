/*
 * Holds the English word tables as package-visible static arrays: spoken phrases rewritten to
 * symbols or shorter phrases, whole-token operator words, number and scale words, percent words
 * and bracket phrases. The tables hand work to one another: replacementPairs turns "divided by"
 * into "divided" and "a hundred" into "one hundred", words that operatorWords and numberWords then
 * map to "/" and to "1" followed by hundred's replacement. In the same way " and a half" becomes "
 * point five", whose words numberWords maps to "." and "5". The operator symbols produced, such as
 * "×", "√", "^" and "/", are the ones Expression's grammar reads.
 */
package com.elvevan.calculator.free;

/**
 * English tables, also used for every language code without tables of its own. All arrays except
 * bracketWords and plusWords are flat pairs: a phrase at an even index and its replacement after
 * it, so their lengths stay even.
 */
public class DefaultTables {
    /**
     * A plain list, so an odd or even length carries no meaning; it holds the spoken word and the
     * symbol itself. "plus" also appears in operatorWords, mapped to "+", and IndonesianTables
     * keeps the same layout with a third entry.
     */
    static String[] plusWords = new String[] { "plus", "+" };

    /**
     * Longer phrases come before the shorter ones they contain ("square root of" before "root").
     * "hundred and" style pairs drop the British "and" inside a number, so it is not read as "+".
     */
    static String[] replacementPairs = new String[] {
            " x ", " × ",
            "(", " ( ",
            ")", " ) ",
            ".", " . ",
            "  ", " ",
            "ty-", "ty ", // twenty-one -> twenty one
            "open bracket", "(", "close bracket", ")", "closed bracket", ")",
            "left bracket", "(", "right bracket", ")",
            "open parenthesis", "(", "close parenthesis", ")",
            "open paren", "(", "close paren", ")",
            "cube root of", "3√", "cube root", "3√",
            "square root of", "√", "square root", "√", "root of", "√", "root", "√",
            "squared", "^2", "cubed", "^3",
            "raised to the power of", "^", "to the power of", "^", "to the power", "^", "raised to", "^",
            "divided by", "divided", "multiplied by", "multiplied",
            "hundred and ", "hundred ", "thousand and ", "thousand ", "million and ", "million ",
            "a hundred", "one hundred", "a thousand", "one thousand", "a million", "one million",
            " and a half", " point five"
    };

    /** Whole-token operators. "and" adds, as in "two and three"; "of" multiplies ("10% of 50"). */
    static String[] operatorWords = new String[] {
            "√", "√",
            "^", "^",
            "plus", "+", "add", "+", "and", "+",
            "minus", "-", "subtract", "-", "negative", "-", "less", "-",
            "X", "×", "x", "×", "times", "×", "multiplied", "×", "multiply", "×", "into", "×", "of", "×",
            "divided", "/", "divide", "/", "over", "/",
            "bracket", "(", "open", "(", "close", ")",
            "*", "×"
    };

    /**
     * The ordinals and tens sit ahead of the words they contain ("tenths" before "ten", "sixteen"
     * and "sixty" before "six"), since this table is also applied as substring replacement. "," is
     * an English group separator ("10,000"), so it is dropped rather than read as a point. The last
     * pairs join "N hundred" after a thousand into one part, so "3 Ț 5 Ḧ" gives 3500 instead of 300500.
     */
    static String[] numberWords = new String[] {
            "trillion", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "billion", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "millionths", "\u04e4", "millionth", "\u04e4",
            "million", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "thousandths", "\u04de", "thousandth", "\u04de",
            "thousand", "\u021a",
            "hundredths", "\u04dc", "hundredth", "\u04dc",
            "hundred", "\u1e26",
            "tenths", "\u04da", "tenth", "\u04da",
            "eleven", "11", "twelve", "12", "thirteen", "13", "fourteen", "14", "fifteen", "15",
            "sixteen", "16", "seventeen", "17", "eighteen", "18", "nineteen", "19",
            "twenty", "20", "thirty", "30", "forty", "40", "fifty", "50",
            "sixty", "60", "seventy", "70", "eighty", "80", "ninety", "90",
            "zero", "0", "nought", "0",
            "one", "1", "two", "2", "three", "3", "four", "4", "five", "5",
            "six", "6", "seven", "7", "eight", "8", "nine", "9", "ten", "10",
            "point", ".", "dot", ".", "decimal", ".",
            "power", "^",
            ",", "",
            "\u021a 1 \u1e26", "\u021a 100", "\u021a 2 \u1e26", "\u021a 200", "\u021a 3 \u1e26", "\u021a 300",
            "\u021a 4 \u1e26", "\u021a 400", "\u021a 5 \u1e26", "\u021a 500", "\u021a 6 \u1e26", "\u021a 600",
            "\u021a 7 \u1e26", "\u021a 700", "\u021a 8 \u1e26", "\u021a 800", "\u021a 9 \u1e26", "\u021a 900"
    };

    /** Keys keep their leading space; "%" stays a part of its own, so "25 %" merges to "25%". */
    static String[] percentWords = new String[] {
            " percent", " %",
            " per cent", " %"
    };

    /** A plain list of phrases, not pairs. */
    static String[] bracketWords = new String[] { "in brackets", "in parentheses", "in parenthesis" };
}
