/*
 * Holds lookup tables that map spoken Czech words, plus some English ones, and typed symbols to
 * calculator input tokens. Most arrays are flat pair lists, with a phrase at an even index and its
 * replacement at the next odd index.
 */
package com.elvevan.calculator.free;

/**
 * The fields are static with package access, so classes in this package index the arrays directly.
 */
public class MathWordTables {
	static String[] addWords = new String[]{"plus", "+"};

	/**
	 * The spaced forms " x " come before " x" and "x ". The bracket and point pairs each pad their
	 * symbol with spaces, and the later pair maps a double space to one.
	 */
	static String[] replacementPairs = new String[]{
		" x ", " × ",
		" x", " × ",
		"x ", " × ",
		" X", " × ",
		"X ", " × ",
		"(", " ( ",
		")", " ) ",
		".", " . ",
		"  ", " ",
		"otevírací konzolu", "(", // otevřít konzolu
		"uzavírací konzola", ")", // zavřít konzolu
		"držák se otevře", "(", // otevřít závorku
		"držák se zavře", ")",  // zavřít závorku
		"kubický kořen", "3√",
		"kořen", "√",
		"čtverec", "^2",
		"čtverečních", "^2",
		"krychle", "^3",};

	/**
	 * The root and power symbols map to themselves, and "*" maps to "×", so typed symbols sit in
	 * the same table as the spoken words. Minus words map to ASCII "-".
	 */
	static String[] operatorWords = new String[]{
		"√", "√",
		"^", "^",
		"přidat", "+", "pridat", "+", "přidán", "+", "pridan", "+", "plus", "+",
		"mínus", "-", "odečtěte", "-", "odectete", "-", "odečíst", "-", "odecíst", "-", "odecist", "-", "minusovat", "-", "minus", "-",
		"X", "×", "x", "×", "Х", "×", "х", "×", "násobit", "×", "nasobit", "×", "násobeno", "×", "nasobeno", "×", "times", "×", "multiply", "×", // х = русская x
		"rozdělit", "/", "rozdelit", "/", "zvlášť", "/", "zvlasť", "/", "rozdělený", "/", "rozdeleny", "/", "rozdělena", "/", "rozdelena", "/",
		"děleno", "/", "deleno", "/", "divide", "/",
		"držák", "(", "otevřít", "(", "otevřený", "(",
		"vypnout", ")", "dokončit", ")", "zavřít", ")",
		"*", "×",};

	/**
	 * "bodů" sits ahead of its prefix "bod" for the same reason the longer phrase comes first
	 * elsewhere. The last pairs join "N set" after a thousand into one part, so "3 Ț 5 ӦӦ" gives
	 * 3500 instead of 300500.
	 */
	static String[] numberWords = new String[] {
		"trilion", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", // 12 x "\u04e6"
		"miliardy", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", // 9 x "\u04e6"
		"miliard", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
		"milion", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", // 6 x "\u04e6"
		"desáté", "\u04da",
		"desátý", "\u04da",
		"desetina", "\u04da",
		"desetiny", "\u04da",
		"desetin", "\u04da",
		"setiny", "\u04dc",
		"setin", "\u04dc",
		"tisící", "\u04de",
		"tisíciny", "\u04de",
		"tisícin", "\u04de",
		"tisíce", "\u021a",
		"tisíc", "\u021a",
		"milióntý", "\u04e4",
		"jeden", "1",
		"dvě", "2",
		"tři", "3",
		"čtyři", "4",
		"pět", "5",
		"šest", "6",
		"sedm", "7",
		"osm", "8",
		"devět", "9",
		"deset", "10",
		"sta", "\u04e6\u04e6",
		"set", "\u04e6\u04e6",
		"stě", "\u04e6\u04e6",
		"bodů", ".",
		"bod", ".",
		"point", ".", // English
		"čárka", ".",
		"celých", ".",
		"stupeň", "^",
		"stupňů", "^",
		"krocích", "^",
		",", ".",
		"\u021a 1 \u04e6\u04e6", "\u021a 100", "\u021a 2 \u04e6\u04e6", "\u021a 200", "\u021a 3 \u04e6\u04e6", "\u021a 300",
		"\u021a 4 \u04e6\u04e6", "\u021a 400", "\u021a 5 \u04e6\u04e6", "\u021a 500", "\u021a 6 \u04e6\u04e6", "\u021a 600",
		"\u021a 7 \u04e6\u04e6", "\u021a 700", "\u021a 8 \u04e6\u04e6", "\u021a 800", "\u021a 9 \u04e6\u04e6", "\u021a 900",};

	/**
	 * The first pair gives the fraction ".5". Both percent phrases start with a space, so that
	 * space goes too when "%" replaces them.
	 */
	static String[] percentWords =
		{"a půl", ".5",
			" procent", "%",
		" procento", "%",};

	/**
	 * The first entry maps a phrase to itself, and the array holds three entries.
	 */
	static String[] bracketWords = new String[]{
		"v závorkách", "v závorkách",
		"v závorce",
	};
}
