package com.elvevan.calculator.free;

/**
 * Arrays are term/replacement pairs except BracketWords, which is a plain list. The DecimalWords
 * entries also appear in PostReplacements.
 */
public class ThaiTerms
{
    /** Thai terms used for parsing the input, each followed by the text that replaces it. */

    static String[] PlusWords = new String[]{
            "+", "plus",
    };

    static String[] ReplacementPairs = new String[]{
            " x ", " × ",
            "(", " ( ",
            ")", " ) ",
            ".", " . ",
            "  ", " ",
    };

    static String[] OperatorWords = new String[]{
            "√", "√",
            "^", "^",
    };

    static String[] DecimalWords = new String[]{
            "point", ".", "จุด", ".", "พ้อยท์", ".", "สุด", ".",
    };


    /**
     * English and Thai names appear side by side. "ไฟ" maps to "^2", so it squares directly, while
     * "power" maps only to "^".
     */
    static String[] PostReplacements = new String[]{
            "plus", "+",
            "add", "+", "บวก", "+", "เพิ่ม", "+", "พลัส", "+", "แอด", "+", "หมู", "+", "จบ","+",
            "minus", "-", "ลบ", "-", "ไมนัส", "-",
            "multiply", "×", "times", "×", "คูณ", "×", "มัลติไพล", "×", "\u0e04\u0e23\u0e31\u0e49\u0e07", "×",
            "divide", "/", "หาร", "/", "ดิไวด์", "/",
            "point", ".", "จุด", ".", "พ้อยท์", ".", "สุด", ".",
            "percent", "%", "เปอร์เซ็นต์", "%", "ร้อยละ", "%",
            "open", "(", "เปิด", "(",
            "close", ")", "ปิด", ")",
            "root", "√", "ราก", "√",
            "power", "^", "ไฟ", "^2",
            "X", "×", "x", "×", "*", "×",
    };

    static String[] BracketWords = new String[]{
            "in brackets",
            "ในวงเล็บ"
    };
}
