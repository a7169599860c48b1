/*
 * Chinese spoken-word tables map calculator phrases to operator, decimal-point, root and power
 * symbols for a spoken-expression parser.
 */
package com.elvevan.calculator.free;

// Spoken-word tables: most arrays hold pairs of (word, replacement)
public class ChineseCalcTokens 
{
	static String[] plusTokens = new String[]{"加", "+"};
	/**
	 * With an in-order pass, "立方根" (cube root) comes before "根" and "立方", so it stays whole as
	 * "3√".
	 */
	static String[] replacementPairs = 
		{
			"和", " + ", "家", " + ", "加", " + ", "增加", " + ", "plus", " + ",
			"负号", " - ", "负", " - ", "減去", " - ", "中扣除", " - ", "减号", " - ", "减", " - ","节", " - ","minus", " - ",
			"乘", " × ", "乘以", " × ", "相乘", " × ", "成倍", " × ", "times", " × ", "multiply", " × ",
			"分为", " / ", "分成", " / ", "divide", " / ", 
			"度", " ^ ", 
			"程度的", " ^ ", 
			" x ", " × ", 
			" X ", " × ", 
			" ÷ ", " / ",
			"(", " ( ", 
			")", " ) ",
			".", " . ", 
			"点", " . ", 
			"分", " . ", 
			"指向", " . ", 
			"分", " . ", 
			"逗号", " . ", 
			"以逗号", " . ", 
			"的逗号", " . ", 
			"  ", " ",
			"立方根", "3√",
			"根", "√",
			"广场", "^2",
			"立方", "^3"
		};
	static String[] operatorWords = 
		{
			"√", "√",
			"^", "^",
			"括号", "(",
			"÷", "/",
			"*", "×"
		};
	/**
	 * Empty, so it holds no pairs.
	 */
	static String[] numberWords = new String[0];
	/**
	 * Each word starts with a space, so it matches only after a space.
	 */
	static String[] percentWords = {
			" 百分", "%",
			" 百分之", "%",
			" 百分比", "%"
	};
	/**
	 * Lone phrases, not pairs.
	 */
	static String[] parenthesisWords = new String[] {
			"在括号中",
			"括号内",
			"在括号中"
	};
}
