/*
 * Holds word tables that map spoken arithmetic phrases to calculator symbols, using the same
 * layout as the Spanish tables: package-private static String arrays where every array but
 * bracketWords alternates a phrase with its replacement. Most entries are Cyrillic words, with
 * some Vietnamese and English operator and decimal-separator words mixed in. numberWords covers
 * several inflected forms of each number word and turns scale words into one repeated placeholder
 * character, twelve times for триллион forms, nine for миллиард forms and six for миллион forms.
 * Fraction words get their own single characters, and степень forms map to ^.
 */
package com.elvevan.calculator.free;

public class VietnameseTables
{
	/**
	 * A single pair that maps плюс to +.
	 */
	static String[] additionWords = {
		"плюс","+"
	};



	/**
	 * Brackets and dots are padded with spaces before the double-space entry shrinks the result.
	 * Applied in order, ")(" becomes ") ( " after the first bracket entry, then " )  ( " after the
	 * second, then " ) ( ". Multi-word bracket, root and power phrases follow, with кубический
	 * корень ahead of корень so a cube root is not read as a plain root.
	 */
	static String[] substitutions = {
		" x ", " × ",
		"(", " ( ",
		")", " ) ",
		".", " . ",
		"  ", " ",
		"открывающая скобка",     "(",
		"закрывающая скобка", ")",
		"скобка открывающая",     "(",
		"скобка закрывающая", ")",
		"скобка открывается",     "(",
		"скобка закрывается", ")",
		"открывается скобка",     "(",
		"закрывается скобка", ")",
	//------ Substitutions for square root and square (and cube) ---------------
		"кубический корень",     "3√",
		"корень",      "√",
		"в квадрате",     "^2",
		"в кубе",         "^3"
	};
	
	/**
	 * √ and ^ map to themselves, and the other entries give +, -, ×, / and also ( and ). That
	 * means single words such as mở and close reach brackets as well as the phrases in
	 * substitutions. The last pair turns * into ×.
	 */
	static String[] operatorSynonyms = {
		"√","√",
		"^","^",
		"thêm","+",
		"cộng","+",
		"plus","+",
		"плюю","+",
		"trừ","-",
		"trích","-",
		"minus","-",
		"X","×",
		"x","×",
		"nhân","×",
		"sôi","×",
		"times","×",
		"multiply","×",
		"узнал","×",
		"chia","/",
		"divide","/",
		"khung","(",
		"mở","(",
		"open","(",
		"gần",")",
		"close",")",
		"*","×"
	};
	// Scale words are replaced by placeholder characters
	static String[] numberWords = {
		"триллиона",        "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
		"триллионов",       "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
		"триллион",        "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
		"миллиарда",        "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
		"миллиардов",       "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
		"миллиард",        "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
		"миллионных",         "\u04e4",
		"миллионов",     "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
		"миллиона",       "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
		"миллион",        "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
		"миллион",        "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
		"тысяча", "\u021a",
		"тысячи", "\u021a",
		"тысяч","\u021a",	
		"десятая", "\u04da",
		"десятых","\u04da",
		"сотая", "\u04dc",
		"сотых", "\u04dc",
		"соток", "\u04dc",
		"тысячная",            "\u04de",
		"тысячных",           "\u04de",
		"миллионная",         "\u04e4",
		"двести","200",
		"триста","300",
		"четыреста","400",
		"пятьсот","500",
		"шестьсот","600",
		"восемьсот","800",
		"семьсот","700",		
		"девятьсот","900",
		"двухста","200",
		"трёхста","300",
		"трехста","300",
		"четырёхста","400",	
		"четырехста","400",	
		"пятиста","500",
		"шестиста","600",
		"восьмиста","800",
		"семиста","700",
		"девятиста","900",		
		"десять","10",
		"двадцать","20",
		"тридцать","30",
		"сорок","40",
		"пятьдесят","50",
		"шестьдесят","60",
		"восемьдесят","80",
		"семьдесят","70",		
		"девяносто","90",
		"десяти","10",
		"двадцати","20",
		"тридцати","30",
		"сорока","40",
		"пятидесяти","50",
		"шестидесяти","60",
		"восьмидесяти","80",
		"семидесяти","70",
		"девяноста","90",		
		"одиннадцать","11",
		"двенадцать","12",
		"тринадцать","13",
		"четырнадцать","14",
		"пятнадцать","15",
		"шестнадцать","16",
		"восемнадцать","18",
		"семнадцать","17",
		"девятнадцать","19",		
		"одиннадцати","11",
		"двенадцати","12",
		"тринадцати","13",
		"четырнадцати","14",
		"пятнадцати","15",
		"шестнадцати","16",
		"восемнадцати","18",
		"семнадцати","17",
		"девятнадцати","19",		
		"целая",       ".",
		"целых",     ".",
		"điểm",  ".",
		"phẩy",       ".",
		"на ",            "",
		"один","1",
		"два","2",
		"три","3",		
		"четыре","4",
		"пять","5",
		"шесть","6",
		"восемь","8",
		"семь","7",	
		"девять","9",
		"ноль","0",
		"нуль","0",
		"одного","1",		
		"двух","2",
		"трех","3",		
		"трёх","3",
		"четырех","4",	
		"четырёх","4",		
		"пяти","5",
		"шести","6",
		"восьми","8",
		"семи","7",	
		"девяти","9",
		"ноля","0",
		"нулю", "0",
		"сто","100",
		"ста","100",
		"одна","1",
		"две","2",
		"всем","7",
		"сайт","6",
		"чистые","4",
		"я","5",
		"степень", "^", 
		"степени", "^"
	};
	/**
	 * Leading spaces attach the percent sign to the number, so "20 процентов" becomes "20%".
	 * процентов and процента come before процент, which is a prefix of both.
	 */
	static String[] percentWords = {		
		"тысяч ных", "\u04de",
		"с половиной", ".5",
		" процентов", "%",
		" процента", "%",
		" процент", "%"
	};
	/**
	 * A flat list of three bracket phrases with no replacement strings.
	 */
	static String[] bracketWords = {
		"trong ngoặc",
		"скобках",
		"в скобки"
	};
}
