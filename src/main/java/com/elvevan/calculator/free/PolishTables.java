/*
 * Holds Polish word tables, with some English and escaped entries, as static arrays. Most are flat
 * phrase/replacement pairs: the matched text sits at an even index and its symbol or digit string
 * at the next odd index. bracketPhrases is a plain list. Several compound words come before
 * shorter words they contain, so "trzysta" precedes "trzy" and "jedenaście" precedes "jeden".
 */
package com.elvevan.calculator.free;

public class PolishTables {
    static String[] plusAliases = new String[] { "plus", "+" };
    /**
     * Pads x and brackets with spaces, turns "." into " . " and collapses a double space into one.
     * The two escaped phrases map to "^2" and "^3".
     */
    static String[] symbolPhrases = new String[] { " x ", " × ", "(", " ( ", ")", " ) ", ".", " . ", "  ", " ", "cube root", "3√", "korzeń", "√", "\u0432 \u043a\u0432\u0430\u0434\u0440\u0430\u0442\u0435", "^2", "\u0432 \u043a\u0443\u0431\u0435", "^3" };

    /**
     * The leading "√" and "^" pairs map to themselves, so those symbols come out unchanged.
     * "nawias", "open" and the "otwart…" forms give "(", while "zamknij" and "close" give ")".
     */
    static String[] operatorWords = new String[] {
            "√", "√", "^", "^",
            "plus", "+", "oraz", "+", "dodać", "+", "dodaj", "+", "dodawać", "+", "dodatek", "+", "dodanie", "+",
            "minus", "-", "odjąć", "-", "odejmowania", "-", "odejmuje", "-", "odejmij", "-", "odejmowanie", "-",
            "X", "×", "x", "×", "razy", "×", "pomnożono", "×", "pomnożone", "×", "pomnożona", "×", "mnożyć", "×", "pomnożyć", "×", "mnożenia", "×", "mnożą", "×", "wynoszą", "×",
            "podzielone", "/", "podzielony", "/", "podzielona", "/", "podzielono", "/", "podzielić", "/", "nawias", "(", "otwarty", "(", "otwartych", "(", "otwarta", "(", "otwarte", "(", "open", "(", "zamknij", ")", "close", ")", "*", "×"
    };

    /**
     * Besides numbers up to 19 and whole hundreds, this table maps decimal-separator words,
     * including ",", to ".", and maps "stopień" to "^".
     */
    static String[] numberWords = new String[] {
            "jedenaście", "11", "jedenasta", "11", "jedenastka", "11", "jedenastu", "11", "eleven", "11",
            "dwanaście", "12", "dwunastomiesięcznego", "12", "dwunastu", "12", "dwunastka", "12",
            "trzynaście", "13", "thirteen", "13", "trzynastu", "13",
            "czternaście", "14", "fourteen", "14", "czternastu", "14",
            "piętnaście", "15", "fifteen", "15", "piętnastu", "15",
            "szesnaście", "16", "sixteen", "16", "szesnastu", "16",
            "siedemnaście", "17", "siedemnastu", "17",
            "osiemnaście", "18", "osiemnastu", "18",
            "dziewiętnaście", "19", "dziewięćset", "900", "nineteen", "19", "dziewiętnastu", "19",
            "punkt", ".", "litera", ".", "point", ".", "kwestia", ".", "pkt", ".", "dot", ".", ",", ".",
            "przecinek", ".", "przecinkami", ".", "przecinkiem", ".", "comma", ".", "przecinka", ".",
            "jeden", "1", "jedna", "1", "jednej", "1", "jedno", "1", "jednego", "1",
            "dwieście", "200", "dwa", "2", "dwóch", "2", "dwie", "2", "dwu", "2", "dwoma", "2",
            "trzysta", "300", "trzy", "3", "trzech", "3", "trzema", "3",
            "czterysta", "400", "cztery", "4", "czwórka", "4", "four", "4", "czterech", "4",
            "pięćset", "500", "pięć", "5", "five", "5", "pięciu", "5",
            "sześćset", "600", "sześć", "6", "six", "6", "sześciu", "6",
            "siedemset", "700", "siedem", "7", "siedmiu", "7",
            "osiemset", "800", "osiem", "8", "ośmiu", "8",
            "dziewięćset", "900", "dziewięć", "9", "nine", "9", "dziewięciu", "9",
            "zero", "0", "zerowy", "0", "zerowa", "0", "zera", "0", "zerem", "0",
            "setka", "100", "sto", "100",
            "stopień", "^"
    };

    /**
     * The spoken entries carry a leading space, so "5 procent" yields "5%" rather than "5 %". The
     * escaped entries map to ".5" and to an escaped symbol.
     */
    static String[] percentWords = new String[] { "\u0442\u044b\u0441\u044f\u0447 \u043d\u044b\u0445", "\u04de", "\u0441 \u043f\u043e\u043b\u043e\u0432\u0438\u043d\u043e\u0439", ".5", " procent", "%", " percent", "%", " procentach", "%", " proc", "%" };
    static String[] bracketPhrases = new String[] { "w nawiasach", "w nawiasie", "w nawiasy" };
}
