/*
 * Turns spoken Swedish arithmetic into calculator symbols with the same table layout as
 * RomanianTables. replacementPairs rewrites spacing, brackets, roots, powers and the 'med'
 * phrases, while the operator, number, percent and bracket tables map what is left. Because 'och'
 * is an addition word, ' och en halv' and ' och ett halvt' are rewritten to ' komma fem', so 'två
 * och en halv' reads as 2 . 5 rather than two plus something. Order inside each pair array
 * matters, since a longer phrase must precede any shorter phrase it contains, and each entry is
 * added or removed with both halves together.
 */
package com.elvevan.calculator.free;

/**
 * Swedish tables. All arrays except bracketWords and plusWords are flat pairs: a phrase at an even
 * index and its replacement after it, so their lengths stay even.
 */
public class SwedishTables {
    /**
     * A plain list of the two forms of addition, the word and the sign; 'och' and the 'addera'
     * forms appear only in operatorWords.
     */
    static String[] plusWords = new String[] { "plus", "+" };

    /**
     * Longer phrases come before the ones they contain: "kubikroten" before "kubikrot" and both
     * before "kubik", "kvadratroten" before "kvadrat". "delat med" loses its "med" so no stray word
     * is left in front of the next number.
     */
    static String[] replacementPairs = new String[] {
            " x ", " × ",
            "(", " ( ",
            ")", " ) ",
            ".", " . ",
            "  ", " ",
            "öppna parentesen", "(", "öppna parentes", "(", "vänsterparentes", "(",
            "stäng parentesen", ")", "stäng parentes", ")", "högerparentes", ")",
            "kubikroten ur", "3√", "kubikroten", "3√", "kubikrot", "3√",
            "kvadratroten ur", "√", "kvadratroten", "√", "kvadratrot", "√", "roten ur", "√",
            "i kvadrat", "^2", "kvadrat", "^2", "i kubik", "^3", "kubik", "^3",
            "upphöjt till", "^", "upphöjt med", "^",
            "delat med", "delat", "dividerat med", "delat", "multiplicerat med", "gånger",
            " och en halv", " komma fem", " och ett halvt", " komma fem"
    };

    /** Whole-token operators. "och" adds, as in "två och tre". */
    static String[] operatorWords = new String[] {
            "√", "√",
            "^", "^",
            "plus", "+", "och", "+", "addera", "+", "adderat", "+",
            "minus", "-", "subtrahera", "-", "subtraherat", "-", "negativ", "-",
            "X", "×", "x", "×", "gånger", "×", "multiplicera", "×", "multiplicerat", "×",
            "delat", "/", "genom", "/", "dividera", "/", "dividerat", "/",
            "parentes", "(", "öppna", "(", "stäng", ")",
            "*", "×"
    };

    /**
     * The fractions ("tiondelar", "miljondel") come first because they contain "tio", "hundra" and
     * "miljon"; the teens and tens sit ahead of the units inside them ("sjuttio" before "sju",
     * "trettio" before "tre" and "ett"), and "tusen" ahead of "en". Tens and hundreds end in a space,
     * so a compound such as "tvåhundratjugofem" splits into "200 20 5" and merges to 225. The last
     * pairs join "N hundra" after "tusen" into one part, so "tre tusen fem hundra" gives 3500.
     */
    static String[] numberWords = new String[] {
            "tiondelar", "\u04da", "tiondel", "\u04da", "hundradelar", "\u04dc", "hundradel", "\u04dc",
            "tusendelar", "\u04de", "tusendel", "\u04de", "miljondelar", "\u04e4", "miljondel", "\u04e4",
            "biljoner", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "biljon", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "miljarder", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "miljard", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "miljoner", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", "miljon", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "tusen", "\u021a",
            "etthundra", "100 ", "tvåhundra", "200 ", "trehundra", "300 ", "fyrahundra", "400 ", "femhundra", "500 ",
            "sexhundra", "600 ", "sjuhundra", "700 ", "åttahundra", "800 ", "niohundra", "900 ",
            "hundra", "\u1e26 ",
            "elva", "11", "tolv", "12", "tretton", "13", "fjorton", "14", "femton", "15",
            "sexton", "16", "sjutton", "17", "arton", "18", "nitton", "19",
            "tjugo", "20 ", "trettio", "30 ", "fyrtio", "40 ", "femtio", "50 ",
            "sextio", "60 ", "sjuttio", "70 ", "åttio", "80 ", "nittio", "90 ",
            "noll", "0", "ett", "1", "en", "1", "två", "2", "tre", "3", "fyra", "4", "fem", "5",
            "sex", "6", "sju", "7", "åtta", "8", "nio", "9", "tio", "10",
            "komma", ".", "punkt", ".", ",", ".",
            "upphöjt", "^", "upphöjd", "^",
            "\u021a 1 \u1e26", "\u021a 100", "\u021a 2 \u1e26", "\u021a 200", "\u021a 3 \u1e26", "\u021a 300",
            "\u021a 4 \u1e26", "\u021a 400", "\u021a 5 \u1e26", "\u021a 500", "\u021a 6 \u1e26", "\u021a 600",
            "\u021a 7 \u1e26", "\u021a 700", "\u021a 8 \u1e26", "\u021a 800", "\u021a 9 \u1e26", "\u021a 900"
    };

    /** Keys keep their leading space; "%" stays a part of its own so "25 %" merges to "25%". */
    static String[] percentWords = new String[] { " procent", " %" };

    /** A plain list of phrases, not pairs. */
    static String[] bracketWords = new String[] { "inom parentes", "i parentes" };
}
