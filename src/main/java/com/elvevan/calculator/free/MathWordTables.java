package com.elvevan.calculator.free;

public class MathWordTables {
	static String[] addWords = new String[]{"plus", "+"};

	/**
	 * Each table is a flat list of pairs: even index is the phrase, the next index is what it
	 * becomes.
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
	 * elsewhere.
	 */
	static String[] numberWords = new String[] {
		"trilion", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", // 12 x "\u04e6"
		"miliardy", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6", // 9 x "\u04e6"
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
		",", ".",};

	static String[] percentWords =
		{"a půl", ".5",
			" procent", "%",
		" procento", "%",};

	static String[] bracketWords = new String[]{
		"v závorkách", "v závorkách",
		"v závorce",
	};
}
