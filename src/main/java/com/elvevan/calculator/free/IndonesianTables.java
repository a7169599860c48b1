/*
 * Holds the Indonesian word tables in the layout of DefaultTables: plain lists for plusWords and
 * bracketWords, and flat phrase–replacement pairs for the rest. Several entries hand work on.
 * Dropping " dengan " leaves "dibagi" for operatorWords to map to "/". "seribu" becomes "1" plus
 * ribu's replacement, so the final numberWords pairs can join a following "N ratus": "seribu lima
 * ratus" ends as that replacement with "500" after a 1. Unlike DefaultTables, numberWords maps ","
 * and "koma" to "." instead of dropping ",".
 */
package com.elvevan.calculator.free;

/**
 * Indonesian tables (language code "in"). All arrays except bracketWords and plusWords are flat
 * pairs: a phrase at an even index and its replacement after it, so their lengths stay even.
 */
public class IndonesianTables {
    /**
     * A plain list of three entries, two spoken words and the symbol, so its odd length is
     * expected. "tambah" and "plus" also appear in operatorWords, mapped to "+".
     */
    static String[] plusWords = new String[] { "tambah", "plus", "+" };

    /**
     * Indonesian writes "." only as the group separator ("10.000") and "," as the decimal comma, so
     * the first pair drops every "." before the usual spacing pairs. The teens are two words
     * ("dua belas") and become digits here. " dengan " ("dibagi dengan") is dropped so no stray
     * word is left in front of the next number. "akar pangkat tiga" sits ahead of "pangkat tiga"
     * and "akar", and "akar kuadrat" ahead of "kuadrat".
     */
    static String[] replacementPairs = new String[] {
            ".", "",
            " x ", " × ",
            "(", " ( ",
            ")", " ) ",
            "  ", " ",
            " dengan ", " ",
            "buka kurung", "(", "kurung buka", "(", "tutup kurung", ")", "kurung tutup", ")",
            "akar pangkat tiga dari", "3√", "akar pangkat tiga", "3√", "akar kubik", "3√",
            "akar kuadrat dari", "√", "akar kuadrat", "√", "akar dari", "√", "akar", "√",
            "kuadrat", "^2", "pangkat dua", "^2", "pangkat tiga", "^3", "kubik", "^3",
            "dua belas", "12", "tiga belas", "13", "empat belas", "14", "lima belas", "15",
            "enam belas", "16", "tujuh belas", "17", "delapan belas", "18", "sembilan belas", "19"
    };

    /**
     * Whole-token operator words as flat pairs: "√" and "^" map to themselves, "X", "x" and "*"
     * map to "×", and several verb forms share one symbol, such as "kali", "dikali" and
     * "dikalikan" for "×". Only "kurung" maps to a bracket here, "("; the phrases "tutup kurung"
     * and "kurung tutup" map to ")" in replacementPairs.
     */
    static String[] operatorWords = new String[] {
            "√", "√",
            "^", "^",
            "tambah", "+", "ditambah", "+", "plus", "+",
            "kurang", "-", "dikurangi", "-", "minus", "-", "min", "-",
            "X", "×", "x", "×", "kali", "×", "dikali", "×", "dikalikan", "×",
            "bagi", "/", "dibagi", "/", "per", "/",
            "kurung", "(",
            "*", "×"
    };

    /**
     * "se-" means one: "seratus" is 100, "seribu" one thousand and "sejuta" one million; the
     * fractions ("persepuluh") come before the words they contain. " puluh" (tens, with its leading
     * space) appends a zero, so "dua puluh lima" becomes "20 5". The last pairs join "N ratus"
     * after "ribu" into one part, so "tiga ribu lima ratus" gives 3500.
     */
    static String[] numberWords = new String[] {
            "persepuluh", "\u04da", "perseratus", "\u04dc", "perseribu", "\u04de", "persejuta", "\u04e4",
            "triliun", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "miliar", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "milyar", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "sejuta", "1 \u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", "juta", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "seribu", "1 \u021a", "ribu", "\u021a",
            "seratus", "100", "ratus", "\u1e26",
            "sepuluh", "10", "sebelas", "11",
            " puluh", "0",
            "nol", "0", "kosong", "0", "satu", "1", "dua", "2", "tiga", "3", "empat", "4",
            "lima", "5", "enam", "6", "tujuh", "7", "delapan", "8", "sembilan", "9",
            "koma", ".", "titik", ".", ",", ".",
            "pangkat", "^",
            "\u021a 1 \u1e26", "\u021a 100", "\u021a 2 \u1e26", "\u021a 200", "\u021a 3 \u1e26", "\u021a 300",
            "\u021a 4 \u1e26", "\u021a 400", "\u021a 5 \u1e26", "\u021a 500", "\u021a 6 \u1e26", "\u021a 600",
            "\u021a 7 \u1e26", "\u021a 700", "\u021a 8 \u1e26", "\u021a 800", "\u021a 9 \u1e26", "\u021a 900"
    };

    /** Keys keep their leading space; "%" stays a part of its own so "25 %" merges to "25%". */
    static String[] percentWords = new String[] { " persen", " %", " prosen", " %" };

    /** A plain list of phrases, not pairs. */
    static String[] bracketWords = new String[] { "dalam kurung" };
}
