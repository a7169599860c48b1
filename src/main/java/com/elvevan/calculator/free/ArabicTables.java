package com.elvevan.calculator.free;

/**
 * Arabic tables. All arrays except bracketWords and plusWords are flat pairs: a phrase at an even
 * index and its replacement after it, so their lengths stay even. replacementPairs first writes
 * every hamza-carrying alif (أ إ آ) as a bare alif and "مائة" as "مئة", so the word tables below
 * hold one spelling each ("اربعة" also matches "أربعة", "خمسمئة" also "خمسمائة").
 */
public class ArabicTables {
    static String[] plusWords = new String[] { "زائد", "زايد", "+" };

    /**
     * Arabic-Indic digits and the Arabic decimal and group separators become ASCII. "ل" (of) is
     * taken with the root phrase ("الجذر التربيعي لتسعة"). "مضروب في" and "مقسوم على" collapse to
     * one operator word, and "في المئة" (per cent) is joined before "في" could read as "×". The
     * conjunction "و" in front of a word is dropped last ("ثلاثة آلاف وخمسمئة").
     */
    static String[] replacementPairs = new String[] {
            " x ", " × ",
            "(", " ( ",
            ")", " ) ",
            ".", " . ",
            "  ", " ",
            "أ", "ا", "إ", "ا", "آ", "ا", "مائ", "مئ",
            "٠", "0", "١", "1", "٢", "2", "٣", "3", "٤", "4", "٥", "5", "٦", "6", "٧", "7", "٨", "8", "٩", "9",
            "٫", ".", "٬", "", "٪", "%",
            "افتح القوس", "(", "افتح قوس", "(", "قوس مفتوح", "(",
            "اغلق القوس", ")", "اغلق قوس", ")", "قوس مغلق", ")",
            "الجذر التكعيبي ل", "3√ ", "الجذر التكعيبي", "3√", "جذر تكعيبي", "3√",
            "الجذر التربيعي ل", "√ ", "الجذر التربيعي", "√", "جذر تربيعي", "√", "الجذر", "√", "جذر", "√",
            "تربيع", "^2", "مربع", "^2", "تكعيب", "^3", "مكعب", "^3",
            "مضروب في", "ضرب", "مقسوم على", "قسمة", "في المئة", "بالمئة",
            " و", " "
    };

    /** Whole-token operators; the short power words stay here, where they only match a whole word. */
    static String[] operatorWords = new String[] {
            "√", "√",
            "^", "^",
            "زائد", "+", "زايد", "+", "جمع", "+", "اضافة", "+", "بلس", "+",
            "ناقص", "-", "سالب", "-", "طرح", "-",
            "X", "×", "x", "×", "ضرب", "×", "اضرب", "×", "مضروب", "×", "في", "×",
            "على", "/", "قسمة", "/", "تقسيم", "/", "مقسوم", "/", "اقسم", "/",
            "قوس", "(", "القوس", "(",
            "اس", "^", "الاس", "^", "قوة", "^", "القوة", "^", "للقوة", "^",
            "*", "×"
    };

    /**
     * Longer forms come before the shorter ones inside them ("الفاصلة" and "الفين" before "الف",
     * "خمسمئة" before "خمس" and "مئة", "ثلاثة" and "ثلاثون" before "ثلاث", "اثنان" before "اثنا").
     * "," is a group separator with Western digits and is dropped. The teens are said as unit plus
     * ten ("ثلاثة عشر"), so "3 10" joins to 13; the last pairs join "N مئة" after "الف" into one
     * part, so "ثلاثة آلاف وخمس مئة" gives 3500.
     */
    static String[] numberWords = new String[] {
            "تريليون", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "مليارات", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "مليار", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "بليون", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "مليونان", "2\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", "مليونين", "2\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "ملايين", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", "مليون", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "الفاصلة", ".", "فاصلة", ".", "فاصله", ".", "فاصل", ".", "نقطة", ".", "نقطه", ".",
            "اعشار", "\u04da",
            "الفان", "2000", "الفين", "2000", "الاف", "\u021a", "الفا", "\u021a", "الف", "\u021a",
            "مئتان", "200", "مئتين", "200", "ثلاثمئة", "300", "اربعمئة", "400", "خمسمئة", "500",
            "ستمئة", "600", "سبعمئة", "700", "ثمانمئة", "800", "تسعمئة", "900", "مئة", "\u1e26",
            "عشرون", "20", "عشرين", "20", "ثلاثون", "30", "ثلاثين", "30", "اربعون", "40", "اربعين", "40",
            "خمسون", "50", "خمسين", "50", "ستون", "60", "ستين", "60", "سبعون", "70", "سبعين", "70",
            "ثمانون", "80", "ثمانين", "80", "تسعون", "90", "تسعين", "90",
            "صفر", "0", "واحدة", "1", "واحد", "1", "احدى", "1", "احد", "1",
            "اثنتان", "2", "اثنتين", "2", "اثنان", "2", "اثنين", "2", "اثنا", "2", "اثني", "2", "اتنين", "2",
            "ثلاثة", "3", "تلاتة", "3", "ثلاث", "3", "اربعة", "4", "اربع", "4", "خمسة", "5", "خمس", "5",
            "ستة", "6", "ست", "6", "سبعة", "7", "سبع", "7",
            "ثمانية", "8", "تمانية", "8", "ثماني", "8", "ثمان", "8",
            "تسعة", "9", "تسع", "9", "عشرة", "10", "عشر", "10",
            ",", "",
            "1 10", "11", "2 10", "12", "3 10", "13", "4 10", "14", "5 10", "15",
            "6 10", "16", "7 10", "17", "8 10", "18", "9 10", "19",
            "\u021a 1 \u1e26", "\u021a 100", "\u021a 2 \u1e26", "\u021a 200", "\u021a 3 \u1e26", "\u021a 300",
            "\u021a 4 \u1e26", "\u021a 400", "\u021a 5 \u1e26", "\u021a 500", "\u021a 6 \u1e26", "\u021a 600",
            "\u021a 7 \u1e26", "\u021a 700", "\u021a 8 \u1e26", "\u021a 800", "\u021a 9 \u1e26", "\u021a 900"
    };

    /** Keys keep their leading space; "%" stays a part of its own so "25 %" merges to "25%". */
    static String[] percentWords = new String[] { " بالمئة", " %" };

    /** A plain list of phrases, not pairs. */
    static String[] bracketWords = new String[] { "بين قوسين", "بين القوسين", "داخل قوسين" };
}
