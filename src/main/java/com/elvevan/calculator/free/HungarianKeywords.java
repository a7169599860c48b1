/*
 * Static string tables that map Hungarian words and phrases to calculator notation: operators,
 * brackets, roots, powers, number values, decimal points and percent. Most words appear in both an
 * accented and an unaccented spelling, so text without diacritics still matches. replacementWords,
 * operatorWords, numberWords and percentWords are flat arrays of alternating search text and
 * replacement. The number words cover 0 to 19, the tens from 20 to 90, and the whole hundreds from
 * 100 to 900.
 */
package com.elvevan.calculator.free;

public class HungarianKeywords {
    /**
     * Three entries, two words and the + sign, so this table is a plain list and not a set of
     * pairs.
     */
    static String[] plusWords = {"plusz", "+", "busz"};
    /**
     * The first five pairs put spaces around parentheses and the dot, turn a lone x into ×, and
     * reduce double spaces to one. The rest map bracket, root, square and cube phrases to symbols,
     * each in an accented and an unaccented spelling. The two-word cube-root phrases, which yield
     * 3√, come before the bare root words they contain.
     */
    static String[] replacementWords = {" x ", " × ",
                                        "(", " ( ",
                                        ")", " ) ",
                                        ".", " . ",
                                        "  ", " ",
                                        "nyitott konzol", "(",
                                        "szoros zárójel", ")",
                                        "zárójelek megnyitása", "(",
                                        "záró zárójel", ")",
                                        "zarojelek megnyitasa", "(",
                                        "zaro zarojel", ")",
                                        "konzol megnyílik", "(",
                                        "szoros zarojel", ")",
                                        "kocka gyökér", "3√",
                                        "kocka gyoker", "3√",
                                        "gyökér", "√",
                                        "gyoker", "√",
                                        "téren", "^2",
                                        "teren", "^2",
                                        "kockában", "^3",
                                        "kockaban", "^3",
                                        "konzol megnyilik", "(",
                                        "tartó zárva van", ")",
                                        "tarto zarva van", ")"
    };
    /**
     * Maps Hungarian and English words for addition, subtraction, multiplication, division,
     * opening and closing brackets to single symbols. √ and ^ map to themselves, and X, x and *
     * all become ×. Many words are given twice, with and without accents, such as "mínusz" and
     * "minusz" or "szétoszt" and "szetoszt".
     */
    static String[] operatorWords = {"√", "√",
                                     "^", "^",
                                     "plusz", "+",
                                     "busz", "+",
                                     "hozza", "+",
                                     "hozzá", "+",
                                     "hozzaadasahoz", "+",
                                     "hozzáadásához", "+",
                                     "osszeadas", "+",
                                     "összeadás", "+",
                                     "plus", "+",
                                     "minusz", "-",
                                     "mínusz", "-",
                                     "levonja", "-",
                                     "vegye", "-",
                                     "kevesebb", "-",
                                     "nelkul", "-",
                                     "nélkül", "-",
                                     "negativ", "-",
                                     "negatív", "-",
                                     "minus", "-",
                                     "X", "×",
                                     "x", "×",
                                     "\u0425", "×",
                                     "\u0445", "×",
                                     "alkalommal", "×",
                                     "szorozva", "×",
                                     "szaporodnak", "×",
                                     "szoroz", "×",
                                     "sokszorosít", "×",
                                     "sokasodik", "×",
                                     "sokszoroz", "×",
                                     "times", "×",
                                     "multiply", "×",
                                     "osztva", "/",
                                     "feloszt", "/",
                                     "feloszt", "/",
                                     "oszt", "/",
                                     "szetoszt", "/",
                                     "szétoszt", "/",
                                     "divide", "/",
                                     "zárójel", "(",
                                     "nyílt", "(",
                                     "nyilt", "(",
                                     "kezdődik", "(",
                                     "kezdodik", "(",
                                     "nyilt", "(",
                                     "nyílt", "(",
                                     "közelről", ")",
                                     "kozelrol", ")",
                                     "zárva", ")",
                                     "zarva", ")",
                                     "zarva", ")",
                                     "teljes", ")",
                                     "*", "×"
    };
    /**
     * Compound number words come before the shorter words inside them. The hundreds such as
     * "kétszáz" precede "két" and "száz". The tens such as "ötven" and "hatvan" precede "öt" and
     * "hat". The "tizen" forms for 11 to 19 precede the single units. "nyolcvanas" precedes
     * "nyolcvan", and "hattal" precedes "hat". "fokú" and "foku" give ^, and the last pair turns a
     * decimal comma into a dot.
     */
    static String[] numberWords = {"kétszáz", "200",
                                   "ketszaz", "200",
                                   "háromszáz", "300",
                                   "haromszaz", "300",
                                   "négyszáz", "400",
                                   "negyszaz", "400",
                                   "ötszáz", "500",
                                   "otszaz", "500",
                                   "hatszáz", "600",
                                   "hatszaz", "600",
                                   "nyolcszáz", "800",
                                   "nyolcszaz", "800",
                                   "hétszáz", "700",
                                   "hetszaz", "700",
                                   "kilencszáz", "900",
                                   "kilencszaz", "900",
                                   "húsz", "20",
                                   "husz", "20",
                                   "harminc", "30",
                                   "negyven", "40",
                                   "ötven", "50",
                                   "otven", "50",
                                   "hatvan", "60",
                                   "nyolcvanas", "80",
                                   "nyolcvan", "80",
                                   "hetven", "70",
                                   "kilencven", "90",
                                   "tizenegy", "11",
                                   "tizenkettő", "12",
                                   "tizenketto", "12",
                                   "tizenhárom", "13",
                                   "tizenharom", "13",
                                   "tizennégy", "14",
                                   "tizennegy", "14",
                                   "tizenöt", "15",
                                   "tizenot", "15",
                                   "tizenhat", "16",
                                   "tizennyolc", "18",
                                   "tizenhét", "17",
                                   "tizenhet", "17",
                                   "tizenkilenc", "19",
                                   "целая", ".",
                                   "целых", ".",
                                   "pont", ".",
                                   "vessző", ".",
                                   "vesszo", ".",
                                   "kilenc", "9",
                                   "zéró", "0",
                                   "zero", "0",
                                   "száz", "100",
                                   "szaz", "100",
                                   "fokú", "^",
                                   "foku", "^",
                                   "két", "2",
                                   "ket", "2",
                                   "három", "3",
                                   "harom", "3",
                                   "négy", "4",
                                   "negy", "4",
                                   "egy", "1",
                                   "hattal", "6",
                                   "hat", "6",
                                   "nyolc", "8",
                                   "hét", "7",
                                   "het", "7",
                                   "tíz", "10",
                                   "tiz", "10",
                                   "öt", "5",
                                   "ot", "5",
                                   ",",  "."
    };
    /**
     * The Hungarian entries start with a space, so the percent word matches only after a space,
     * and that space is part of the text % replaces.
     */
    static String[] percentWords = {"тысяч ных", "\u04de",
                                    "с половиной", ".5",
                                    " százalék", "%",
                                    " szazalek", "%"
    };
    /**
     * Holds the accented and unaccented spellings of one word.
     */
    static String[] bracketWords = {"zárójelben", "zarojelben"};
}
