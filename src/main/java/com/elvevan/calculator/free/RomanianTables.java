/*
 * Turns spoken Romanian arithmetic into calculator symbols by means of phrase tables.
 * replacementPairs rewrites spacing, letters, brackets, roots and powers, the other pair arrays
 * map the remaining words to signs and digits, and percentWords and bracketWords cover percent and
 * bracketed phrases. Within an array a longer phrase sits ahead of any shorter one it contains.
 * 'radical de ordinul trei din' precedes 'radical', or it would become '√ de ordinul trei din'
 * instead of '3√'. 'treia' precedes 'trei', or it would leave '3a', and ' procente' precedes '
 * procent', or it would leave ' %e'. A pair array must gain or lose both halves of an entry at
 * once, or every later phrase shifts onto a replacement.
 */
package com.elvevan.calculator.free;

/**
 * Romanian tables. All arrays except bracketWords and plusWords are flat pairs: a phrase at an even
 * index and its replacement after it, so their lengths stay even. Words use the comma-below
 * letters ș and ț; replacementPairs turns the older cedilla forms ş and ţ into them first.
 */
public class RomanianTables {
    /**
     * A plain list of the two forms that mean addition, the word and the sign, not a phrase
     * followed by its replacement.
     */
    static String[] plusWords = new String[] { "plus", "+" };

    /**
     * "la sută" (per cent) becomes "procent" before " la " is dropped. "o sută", "o mie" and
     * "un milion" get a digit for their article. The joining words " și ", " de ", " la " and
     * " cu " ("douăzeci și cinci", "douăzeci de mii", "împărțit la", "înmulțit cu") are dropped
     * last, after the phrases that contain them.
     */
    static String[] replacementPairs = new String[] {
            " x ", " × ",
            "(", " ( ",
            ")", " ) ",
            ".", " . ",
            "  ", " ",
            "ş", "ș", "ţ", "ț",
            "deschide paranteza", "(", "paranteză deschisă", "(", "paranteza deschisă", "(",
            "închide paranteza", ")", "paranteză închisă", ")", "paranteza închisă", ")",
            "rădăcina cubică din", "3√", "rădăcina cubică", "3√", "radical de ordinul trei din", "3√",
            "rădăcina pătrată din", "√", "rădăcina pătrată", "√", "radical din", "√", "radical", "√",
            "la pătrat", "^2", "la patrat", "^2", "la cub", "^3", "la puterea", "^",
            "la sută", "procent", "la suta", "procent",
            "o sută", "1 sută", "o suta", "1 suta", "o mie", "1 mie", "un milion", "1 milion", "un miliard", "1 miliard",
            " și ", " ", " si ", " ", " de ", " ", " la ", " ", " cu ", " "
    };

    /**
     * Each word maps to the sign it reads as, and '√' and '^', which replacementPairs produces,
     * map to themselves. 'X', 'x', 'ori' and '*' all give the multiplication sign ×, while the
     * minus words give the ASCII '-'. A bare 'paranteză' or 'paranteza' reads as an opening
     * bracket, because the phrases that close a bracket are already turned into ')' by
     * replacementPairs. Its cedilla step also lets 'înmulțit' and 'împărțit' match when they were
     * typed with ţ.
     */
    static String[] operatorWords = new String[] {
            "√", "√",
            "^", "^",
            "plus", "+", "adunat", "+", "adună", "+",
            "minus", "-", "scăzut", "-", "scazut", "-", "scade", "-",
            "X", "×", "x", "×", "ori", "×", "înmulțit", "×", "inmultit", "×",
            "împărțit", "/", "impartit", "/", "supra", "/",
            "paranteză", "(", "paranteza", "(",
            "*", "×"
    };

    /**
     * The fractions ("zecimi", "milionimi") come first, then the teens and tens ahead of the units
     * they contain ("treisprezece" and "treizeci" before "trei", all teens before "zece"). "a doua"
     * and "a treia" after "la puterea" read as 2 and 3. The last pairs join "N sute" after "mii"
     * into one part, so "trei mii cinci sute" gives 3500.
     */
    static String[] numberWords = new String[] {
            "zecimi", "\u04da", "zecime", "\u04da", "sutimi", "\u04dc", "sutime", "\u04dc",
            "miimi", "\u04de", "miime", "\u04de", "milionimi", "\u04e4", "milionime", "\u04e4",
            "trilioane", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "trilion", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "miliarde", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "miliard", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "milioane", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", "milion", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "mii", "\u021a", "mie", "\u021a",
            "sute", "\u1e26", "sută", "\u1e26", "suta", "\u1e26",
            "unsprezece", "11", "doisprezece", "12", "douăsprezece", "12", "treisprezece", "13",
            "paisprezece", "14", "cincisprezece", "15", "șaisprezece", "16", "șaptesprezece", "17",
            "optsprezece", "18", "nouăsprezece", "19",
            "douăzeci", "20", "treizeci", "30", "patruzeci", "40", "cincizeci", "50",
            "șaizeci", "60", "șaptezeci", "70", "optzeci", "80", "nouăzeci", "90",
            "zero", "0", "unu", "1", "una", "1", "doi", "2", "două", "2", "doua", "2",
            "treia", "3", "trei", "3", "patru", "4", "patra", "4", "cinci", "5", "șase", "6", "sase", "6",
            "șapte", "7", "sapte", "7", "opt", "8", "nouă", "9", "noua", "9", "zece", "10",
            "virgulă", ".", "virgula", ".", "întregi", ".", "întreg", ".", "punct", ".", ",", ".",
            "puterea", "^",
            "\u021a 1 \u1e26", "\u021a 100", "\u021a 2 \u1e26", "\u021a 200", "\u021a 3 \u1e26", "\u021a 300",
            "\u021a 4 \u1e26", "\u021a 400", "\u021a 5 \u1e26", "\u021a 500", "\u021a 6 \u1e26", "\u021a 600",
            "\u021a 7 \u1e26", "\u021a 700", "\u021a 8 \u1e26", "\u021a 800", "\u021a 9 \u1e26", "\u021a 900"
    };

    /** Keys keep their leading space; "%" stays a part of its own so "25 %" merges to "25%". */
    static String[] percentWords = new String[] { " procente", " %", " procent", " %" };

    /** A plain list of phrases, not pairs. */
    static String[] bracketWords = new String[] { "între paranteze", "în paranteze", "în paranteză" };
}
