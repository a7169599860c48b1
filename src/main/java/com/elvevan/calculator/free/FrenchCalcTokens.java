package com.elvevan.calculator.free;

// Spoken-word tables: most arrays hold pairs of (word, replacement)
public class FrenchCalcTokens 
{
	static String[] plusWords = new String[]{"plus", "+"};
	/**
	 * "racine cubique" and "racine carrée" precede "racine", "carrée" precedes "carré" and "cubes"
	 * precedes "cube", so an in-order pass keeps the longer phrase whole. "," becomes "." as the
	 * decimal mark.
	 */
	static String[] replacementPairs = 
		{
			" x ", " × ", 
			"(", " ( ", 
			")", " ) ",
			",", ".", 
			".", " . ", 
			"  ", " ",
			"parenthèse ouvrante", "(",
			"fermeture entre parenthèses", ")",
			"ouverture de parenthèses", "(",
			"fermeture parenthèses", ")",
			"parenthèse ouverte", "(",
			"parenthèse fermeture", ")",
			"parenthèse ouvrante", "(",
			"clôture parenthèse", ")",
			"racine cubique", "3√",
			"racine carrée", "√",
			"racine", "√",
			"radical", "√",
			"carrée", "^2",
			"carré", "^2",
			"cubed", "^3",
			"cubes", "^3",
			"cube", "^3"
		};
	static String[] operatorWords = new String[]{
			"√", "√", 
			"^", "^", 
			"plus", "+", "ajouter", "+", 
			"additionner", "+", 
			"ajoutent", "+",	"ajout", "+", "ajouts", "+",
			"anjou", "+", "augmenter", "+", 
			"ajoute", "+", "ajoutée", "+",
			"add", "+",
			"moins", "-",
			"déduire", "-",
			"minus", "-",
			"déduction", "-",
			"déduira", "-",	"soustraire", "-",
			"soustraction", "-", "subtract", "-", "soustracteur", "-",
			"X", "×", "x", 
			"×", "multiplier", "×", "fois", "×",
			"multiplication", "×",
			"multiplient", "×",
			"multiplie", "×",
			"multiplié", "×", "multipliée", "×",
			"divisé", "/", "divisés", "/", "divisée", "/", "divisent", "/",	"divise", "/",
			"partager", "/", "parenthèse", "(",
			"*", "×"		
	};
	static String[] pointWords = new String[]{"point", ".", "virgules", ".", "virgule", ".", "comma", "."
		};
	/**
	 * Each word starts with a space, so it matches only after a space, not inside another word.
	 */
	static String[] percentWordsFr = new String[] {
		" pour-cent", "%",
		" pourcentage", "%",
	};
	/**
	 * A plain word list, not (word, replacement) pairs.
	 */
	static String[] bracketWords = new String[] {
		"в скобках", 
		"скобках", 
		"в скобки"
	};

}
