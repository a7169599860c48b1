/*
 * Static string tables that map Italian words and phrases, with some English ones, to calculator
 * notation: operators, brackets, roots, powers, numbers, decimal points and percent.
 * replacementWords, operatorWords, numberWords and percentWords are flat arrays in which each even
 * index holds the text to find and the next index its replacement. Besides number words, the
 * number table covers clock-style hour strings and lowercase Roman numerals.
 */
package com.elvevan.calculator.free;

public class ItalianKeywords {
    static String[] plusWords = {"più", "+"};
    /**
     * A comma becomes a dot, and that pair sits just before the one that pads dots with spaces.
     * Other pairs pad parentheses, turn a lone x into ×, collapse double spaces, and map bracket,
     * root, square and cube phrases to symbols. The English "cube-root" gives 3√ and is listed
     * ahead of "root", which gives √.
     */
    static String[] replacementWords = {" x ", " × ",
                                        "(", " ( ",
                                        ")", " ) ",
                                        ",", ".",
                                        ".", " . ",
                                        "  ", " ",
                                        "parentesi di apertura", "(",
                                        "parentesi di chiusura", ")",
                                        "parentesi aperta", "(",
                                        "parentesi chiusa", ")",
                                        "parentesi aprire", "(",
                                        "parentesi chiudente", ")",
                                        "parentesi aperte", "(",
                                        "cube-root", "3√",
                                        "radice", "√",
                                        "root", "√",
                                        "quadrati", "^2",
                                        "quadrato", "^2",
                                        "squadrate", "^2",
                                        "cubetti", "^3",
                                        "cubato", "^3",
                                        "cubed", "^3"
    };
    /**
     * Maps Italian and English words for the four operations and for brackets to single symbols.
     * Spelling variants such as "più" and "piu" both appear. Opening words such as "aperto" and
     * "open" yield (, and closing words such as "chiuso" and "close" yield ). √ and ^ map to
     * themselves, and X, x and * all become ×.
     */
    static String[] operatorWords = {"√", "√",
                                     "^", "^",
                                     "più", "+",
                                     "piu", "+",
                                     "plus", "+",
                                     "oltre", "+",
                                     "add", "+",
                                     "aggiungere", "+",
                                     "inserirlo", "+",
                                     "aggiungi", "+",
                                     "meno", "-",
                                     "detrarre", "-",
                                     "minus", "-",
                                     "negativo", "-",
                                     "X", "×",
                                     "x", "×",
                                     "moltiplicato", "×",
                                     "moltiplicare", "×",
                                     "moltiplica", "×",
                                     "moltiplicata", "×",
                                     "moltiplicarono", "×",
                                     "times", "×",
                                     "multiply", "×",
                                     "diviso", "/",
                                     "divisi", "/",
                                     "dividono", "/",
                                     "dividono", "/",
                                     "divise", "/",
                                     "dividere", "/",
                                     "divide", "/",
                                     "split", "/",
                                     "staffa", "(",
                                     "aperto", "(",
                                     "aperte", "(",
                                     "aperti", "(",
                                     "aperta", "(",
                                     "open", "(",
                                     "vicino", ")",
                                     "chiuso", ")",
                                     "chiudere", ")",
                                     "chiudi", ")",
                                     "fine", ")",
                                     "close", ")",
                                     "chiusa", ")",
                                     "*", "×"
    };
    /**
     * Hour strings from 0:00 to 24:00 become the hour number, and lowercase Roman numerals such as
     * iii, vii and xii through xxx become their value. Compound words precede the shorter words
     * they contain. The hundreds from duecento to novecento come before cento and the unit words
     * they start with. diciassette and diciannove come before sette and nove, trenta before tre,
     * una before un, and nullo, nulle and nulli before null. Each of 11 to 16 appears once with
     * marked vowels and once plain. tutto, intero, punto, virgola and comma give a dot, and grado
     * gives ^.
     */
    static String[] numberWords = {"miliardo", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
                                   "milione", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
                                   "mille", "\u021a",
                                   "mila", "\u021a",
                                   "0:00", "0",
                                   "1:00", "1",
                                   "2:00", "2",
                                   "3:00", "3",
                                   "4:00", "4",
                                   "5:00", "5",
                                   "6:00", "6",
                                   "7:00", "7",
                                   "8:00", "8",
                                   "9:00", "9",
                                   "10:00", "10",
                                   "11:00", "11",
                                   "12:00", "12",
                                   "13:00", "13",
                                   "14:00", "14",
                                   "15:00", "15",
                                   "16:00", "16",
                                   "17:00", "17",
                                   "18:00", "18",
                                   "19:00", "19",
                                   "20:00", "20",
                                   "21:00", "21",
                                   "22:00", "22",
                                   "23:00", "23",
                                   "24:00", "24",
                                   "iii", "3",
                                   "vii", "7",
                                   "viii", "8",
                                   "d&g", "10",
                                   "xii", "12",
                                   "xiii", "13",
                                   "xiv", "14",
                                   "xv", "15",
                                   "xvi", "16",
                                   "xvii", "17",
                                   "xviii", "18",
                                   "xix", "19",
                                   "xx", "20",
                                   "xxi", "21",
                                   "xxii", "22",
                                   "xxiii", "23",
                                   "xxiv", "24",
                                   "xxv", "25",
                                   "xxvi", "26",
                                   "xxvii", "27",
                                   "xxviii", "28",
                                   "xxix", "29",
                                   "xxx", "30",
                                   "nome", "9",
                                   "nobel", "9",
                                   "vedi", "20",
                                   "duecento", "200",
                                   "trecento", "300",
                                   "quattrocento", "400",
                                   "cinquecento", "500",
                                   "seicento", "600",
                                   "ottocento", "800",
                                   "settecento", "700",
                                   "novecento", "900",
                                   "dieci", "10",
                                   "denti", "20",
                                   "vendi", "20",
                                   "venti", "20",
                                   "trenta", "30",
                                   "quaranta", "40",
                                   "cinquanta", "50",
                                   "sessanta", "60",
                                   "ottanta", "80",
                                   "settanta", "70",
                                   "novanta", "90",
                                   "ụndici", "11",
                                   "dọdici", "12",
                                   "trẹdici", "13",
                                   "quattọrdici", "14",
                                   "qu\u1ecbndici", "15",
                                   "sẹdici", "16",
                                   "diciotto", "18",
                                   "diciassette", "17",
                                   "diciannove", "19",
                                   "undici", "11",
                                   "dodici", "12",
                                   "tredici", "13",
                                   "quattordici", "14",
                                   "quindici", "15",
                                   "sedici", "16",
                                   "diciotto", "18",
                                   "diciassette", "17",
                                   "diciannove", "19",
                                   "tutto", ".",
                                   "intero", ".",
                                   "punto", ".",
                                   "virgola", ".",
                                   "comma", ".",
                                   "una", "1",
                                   "un", "1",
                                   "due", "2",
                                   "tre", "3",
                                   "quattro", "4",
                                   "cinque", "5",
                                   "sei", "6",
                                   "otto", "8",
                                   "sette", "7",
                                   "nove", "9",
                                   "zero", "0",
                                   "nullo", "0",
                                   "nulle", "0",
                                   "nulli", "0",
                                   "null", "0",
                                   "cento", "100",
                                   "grado", "^"
    };

    /**
     * Each entry starts with a space, which is replaced along with the word. " per cento" covers
     * the two-word spelling.
     */
    static String[] percentWords = {" percento", "%",
                                    " per cento", "%",
                                    " percentuale", "%"
    };

    static String[] bracketWords = {"tra parentesi"};
}
