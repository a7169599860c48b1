package com.elvevan.calculator.free;

/**
 * Hindi tables (Devanagari). All arrays except bracketWords and plusWords are flat pairs: a phrase
 * at an even index and its replacement after it, so their lengths stay even. Words are written
 * with the nukta as a separate sign (ज़, ड़), and replacementPairs turns the precomposed letters
 * into that form first.
 */
public class HindiTables {
    static String[] plusWords = new String[] { "प्लस", "जमा", "+" };

    /**
     * Devanagari digits become ASCII digits. "घनमूल" and "वर्गमूल" sit ahead of "घन" and "वर्ग",
     * and "क्यूब रूट" and "स्क्वायर रूट" ahead of "रूट" and "स्क्वायर".
     */
    static String[] replacementPairs = new String[] {
            " x ", " × ",
            "(", " ( ",
            ")", " ) ",
            ".", " . ",
            "  ", " ",
            "\u095b", "\u091c\u093c", "\u095c", "\u0921\u093c", "\u095e", "\u092b\u093c",
            "०", "0", "१", "1", "२", "2", "३", "3", "४", "4", "५", "5", "६", "6", "७", "7", "८", "8", "९", "9",
            "कोष्ठक खोलें", "(", "कोष्ठक खोलो", "(", "कोष्ठक बंद करें", ")", "कोष्ठक बंद", ")",
            "ब्रैकेट खोलें", "(", "ब्रैकेट खोलो", "(", "ब्रैकेट बंद", ")",
            "घनमूल", "3√", "क्यूब रूट", "3√", "वर्गमूल", "√", "स्क्वायर रूट", "√", "रूट", "√",
            "का वर्ग", "^2", "वर्ग", "^2", "स्क्वायर", "^2", "का घन", "^3", "घन", "^3",
            "की घात", "^"
    };

    /** Whole-token operators. "और" (and) adds, as in "दो और तीन". */
    static String[] operatorWords = new String[] {
            "√", "√",
            "^", "^",
            "प्लस", "+", "जमा", "+", "जोड़", "+", "और", "+",
            "माइनस", "-", "घटा", "-", "ऋण", "-",
            "X", "×", "x", "×", "गुणा", "×", "गुणे", "×", "गुना", "×", "इंटू", "×", "टाइम्स", "×",
            "भाग", "/", "बटा", "/", "विभाजित", "/", "डिवाइड", "/",
            "कोष्ठक", "(", "ब्रैकेट", "(",
            "*", "×"
    };

    /**
     * लाख (10^5) and करोड़ (10^7) use runs of five and seven zero markers, so "दो लाख पचास हज़ार"
     * still merges to 250000. "," is the Indian group separator ("1,00,000") and is dropped. The
     * last pairs join "N सौ" after "हज़ार" into one part, so "तीन हज़ार पाँच सौ" gives 3500.
     */
    static String[] numberWords = new String[] {
            "अरब", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "बिलियन", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "करोड़", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "मिलियन", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
            "लाख", "\u04e6\u04e6\u04e6\u04e6\u04e6",
            "हज़ार", "\u021a", "हजार", "\u021a",
            "सौ", "\u1e26",
            "शून्य", "0", "एक", "1", "दो", "2", "तीन", "3", "चार", "4", "पाँच", "5", "पांच", "5",
            "छह", "6", "छः", "6", "सात", "7", "आठ", "8", "नौ", "9", "दस", "10",
            "ग्यारह", "11", "बारह", "12", "तेरह", "13", "चौदह", "14", "पंद्रह", "15", "पन्द्रह", "15",
            "सोलह", "16", "सत्रह", "17", "अठारह", "18", "उन्नीस", "19",
            "बीस", "20", "तीस", "30", "चालीस", "40", "पचास", "50",
            "साठ", "60", "सत्तर", "70", "अस्सी", "80", "नब्बे", "90",
            "दशमलव", ".", "पॉइंट", ".", "प्वाइंट", ".",
            "घात", "^",
            ",", "",
            "\u021a 1 \u1e26", "\u021a 100", "\u021a 2 \u1e26", "\u021a 200", "\u021a 3 \u1e26", "\u021a 300",
            "\u021a 4 \u1e26", "\u021a 400", "\u021a 5 \u1e26", "\u021a 500", "\u021a 6 \u1e26", "\u021a 600",
            "\u021a 7 \u1e26", "\u021a 700", "\u021a 8 \u1e26", "\u021a 800", "\u021a 9 \u1e26", "\u021a 900"
    };

    /** Keys keep their leading space; "%" stays a part of its own so "25 %" merges to "25%". */
    static String[] percentWords = new String[] {
            " प्रतिशत", " %",
            " परसेंट", " %",
            " फ़ीसदी", " %",
            " फीसदी", " %"
    };

    /** A plain list of phrases, not pairs. */
    static String[] bracketWords = new String[] { "कोष्ठक में", "ब्रैकेट में" };
}
