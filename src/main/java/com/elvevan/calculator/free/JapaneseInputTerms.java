package com.elvevan.calculator.free;

/**
 * Word tables for Japanese spoken input; all but plusWords and bracketPhrases are flat find and
 * replace pairs, so their lengths must stay even.
 */
public class JapaneseInputTerms {

	static String[] plusWords = new String[] {"プラス","+","plus"};
	
	/**
	 * The padding entries can leave two spaces together, e.g. "((" becomes " (  ( ", which the
	 * double-space entry below reduces to one.
	 */
	static String[] wordReplacements = new String[] {
			//Pairs of text to find and text to replace it with.
			" x "," × ",			
			"(", " ( ",
			")", " ) ",
			".", " . ",			
			"  "," ",
			"左小括弧", "(",
			"右小括弧", ")",			
			"キューブルート","3√",
			"ルート","√",
			"広場","^2",
			"立方体の","^3",
			"÷","/"
	};

	static String[] rootPowerSymbols = new String[] {
			//Root and power symbols, each mapped to itself.
			"√","√",
			"^","^"	
	};
	
	static String[] decimalPointWords = {
			"ポイント", ".", "点", ".",
			"のポイント", ".", "の点", ".",
			"コンマ", ".", "カンマ", ".",
			"にコンマ", ".", "てん", "."
	};
	
	/**
	 * じじょう carries its exponent as "^2", while じょう and power give a bare "^".
	 */
	static String[] postReplacements = {
			//ALL PLUS WORDS
			"plus", "+", "add", "+", "プラス", "+", "たす", "+", "たすことの", "+","をたす", "+", "たす", "+", "を追加", "+",
			//ALL MINUS WORDS
			"minus", "-", "マイナス", "-", "ひく", "-", "ひくことの", "-", "のマイナス", "-", "のマイナス", "-", "を引い", "-", "引く", "-", "減点する", "-", "負", "-", "俳句", "-",
			//ALL MULTIPLY WORDS
			"multiply", "×", "times", "×", "かける", "×", "かけ", "×",  "じょうじる", "×", "乗算", "×", "を乗じた", "×", "を乗じ", "×", "乗じた", "×",
			//ALL DIVIDE WORDS
			"divide", "/", "わる", "/", "ぶんしゅう", "/", "じょざん", "/", "でわる", "/", "でわることの", "/", "すらっしゅ", "/", "で割った", "/", "分周", "/", "除算", "/", "の分周", "/", "で割った値", "/", "で割ったもの", "/", "で割った値", "/", "で割っ", "/",
			"割る", "/", "分ける", "/", "割る", "/", "仕切る", "/", "割り切る", "/", "分け合う", "/", "割く", "/",
			//ALL DECIMAL POINT WORDS
			"point", ".", "ポイント", ".", "てん", ".", "ピリオド", ".", "ドット", ".", "点", ".", "のポイント", ".", "の点", ".", "コンマ", ".", "カンマ", ".", "にコンマ", ".",
			//ALL PERCENT WORDS
			"percent", "%", "パーセントの", "%", "パーセント", "%", "パーセンツ", "%",			
			//ALL LEFT AND RIGHT PAREN WORDS
			"かっこ", "(", "ひだりかっこ", "(", "かっこはじめ", "(", "はじめしょうかっこ", "(", "はじめまるかっこ", "(", "かっことじ", ")", "みぎかっこ", ")", "おわりしょうかっこ", ")", "おわりまるかっこ", ")",
			//ALL ROOT WORDS
			"root", "√", "るーと", "√", "こんごう", "√",
			//ALL POWER WORDS
			"power", "^", "じじょう", "^2", "じょう", "^",			
			//EXTRA OPERATOR WORDS
			"X", "×", "x", "×", "*", "×"	
	};

	static String[] bracketPhrases = {
			"括弧内の", "の括弧内", "の括弧内の"
	};
}
