package com.elvevan.calculator.free;

/**
 * Bengali tables. All arrays except bracketWords and plusWords are flat pairs: a phrase at an even
 * index and its replacement after it, so their lengths stay even. Words are written with the nukta
 * as a separate sign (য়, ড়), and replacementPairs turns the precomposed letters into that form.
 */
public class BengaliTables {
    static String[] plusWords = new String[] { "যোগ", "প্লাস", "+" };

    /**
     * Bengali digits become ASCII digits. "ঘনমূল" and "বর্গমূল" sit ahead of "ঘন" and "বর্গ".
     */
    static String[] replacementPairs = new String[] {
            " x ", " × ",
            "(", " ( ",
            ")", " ) ",
            ".", " . ",
            "  ", " ",
            "\u09dc", "\u09a1\u09bc", "\u09dd", "\u09a2\u09bc", "\u09df", "\u09af\u09bc",
            "০", "0", "১", "1", "২", "2", "৩", "3", "৪", "4", "৫", "5", "৬", "6", "৭", "7", "৮", "8", "৯", "9",
            "বন্ধনী খুলুন", "(", "বন্ধনী শুরু", "(", "বন্ধনী বন্ধ", ")", "বন্ধনী শেষ", ")",
            "ব্র্যাকেট খুলুন", "(", "ব্র্যাকেট বন্ধ", ")",
            "ঘনমূল", "3√", "বর্গমূল", "√",
            "এর বর্গ", "^2", "বর্গ", "^2", "এর ঘন", "^3", "ঘন", "^3", "এর ঘাত", "^"
    };

    static String[] operatorWords = new String[] {
            "√", "√",
            "^", "^",
            "যোগ", "+", "প্লাস", "+",
            "বিয়োগ", "-", "মাইনাস", "-",
            "X", "×", "x", "×", "গুণ", "×", "গুন", "×", "গুণন", "×", "ইনটু", "×",
            "ভাগ", "/",
            "বন্ধনী", "(", "ব্র্যাকেট", "(",
            "*", "×"
    };

    /**
     * The one-word hundreds ("দুইশো", "পাঁচশো") come before the units and the bare "শো" inside
     * them, "দশমিক" before "দশ" and "সতেরো" before "তেরো". লাখ (10^5) and কোটি (10^7) use runs
     * of five and seven zero markers. "," is the Indian group separator and is dropped. The last
     * pairs join "N শো" after "হাজার" into one part, so "তিন হাজার পাঁচ শো" gives 3500.
     */
    static String[] numberWords = new String[] {
            "বিলিয়ন", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "কোটি", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "মিলিয়ন", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "লক্ষ", "\u04e6\u04e6\u04e6\u04e6\u04e6", "লাখ", "\u04e6\u04e6\u04e6\u04e6\u04e6",
            "হাজার", "\u021a",
            "একশো", "100", "একশ", "100", "দুইশো", "200", "দুশো", "200", "তিনশো", "300", "চারশো", "400",
            "পাঁচশো", "500", "ছয়শো", "600", "সাতশো", "700", "আটশো", "800", "নয়শো", "900",
            "শো", "\u1e26", "শত", "\u1e26",
            "দশমিক", ".", "পয়েন্ট", ".",
            "শূন্য", "0", "এক", "1", "দুই", "2", "তিন", "3", "চার", "4", "পাঁচ", "5",
            "ছয়", "6", "সাত", "7", "আট", "8", "নয়", "9", "দশ", "10",
            "এগারো", "11", "বারো", "12", "সতেরো", "17", "তেরো", "13", "চৌদ্দ", "14", "পনেরো", "15",
            "ষোলো", "16", "ষোল", "16", "আঠারো", "18", "উনিশ", "19",
            "বিশ", "20", "কুড়ি", "20", "ত্রিশ", "30", "তিরিশ", "30", "চল্লিশ", "40", "পঞ্চাশ", "50",
            "ষাট", "60", "সত্তর", "70", "আশি", "80", "নব্বই", "90",
            "ঘাত", "^",
            ",", "",
            "\u021a 1 \u1e26", "\u021a 100", "\u021a 2 \u1e26", "\u021a 200", "\u021a 3 \u1e26", "\u021a 300",
            "\u021a 4 \u1e26", "\u021a 400", "\u021a 5 \u1e26", "\u021a 500", "\u021a 6 \u1e26", "\u021a 600",
            "\u021a 7 \u1e26", "\u021a 700", "\u021a 8 \u1e26", "\u021a 800", "\u021a 9 \u1e26", "\u021a 900"
    };

    /** Keys keep their leading space; "%" stays a part of its own so "25 %" merges to "25%". */
    static String[] percentWords = new String[] { " শতাংশ", " %", " পার্সেন্ট", " %" };

    /** A plain list of phrases, not pairs. */
    static String[] bracketWords = new String[] { "বন্ধনীর মধ্যে", "বন্ধনীতে" };
}
