/*
 * Tests NumberParser.parseNumber, which turns recognizer phrases in a given language into a
 * calculator expression, and mergeNumber, which joins two number parts. The cases cover
 * place-value merging, decimals and fraction words, percent, brackets, roots and powers, the
 * choice among several candidate phrases, and the fallback for an unknown language code. They also
 * check words in several languages that contain shorter number words. Expressions use the
 * calculator's own signs, such as × for times and √ for roots.
 */
package com.elvevan.calculator.free;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class NumberParserTest {

    /**
     * parseNumber takes a list of candidate phrases, as a recognizer delivers them, plus a
     * language code.
     */
    private static String parse(String language, String... phrases) {
        return NumberParser.parseNumber(new ArrayList<String>(Arrays.asList(phrases)), language);
    }

    @Test
    public void readsMillionthsWithoutAWholePart() {
        assertEquals("0.000005", parse("en", "five millionths"));
        assertEquals("0.000005", parse("ru", "пять миллионных"));
        assertEquals("0.000005", parse("vi", "пять миллионных")); // the "vi" tables hold the Russian words
    }

    @Test
    public void hungarianReadsEightyAndUnaccentedFour() {
        assertEquals("80", parse("hu", "nyolcvan"));
        assertEquals("4", parse("hu", "negyszer")); // as "négyszer" reads, not "n" and 1
    }

    @Test
    public void polishReadsHundreds() {
        assertEquals("700+500", parse("pl", "siedemset plus pięćset"));
        assertEquals("900", parse("pl", "dziewięćset"));
    }

    @Test
    public void czechReadsFractionsTensThousandsAndBillions() {
        assertEquals("5/10", parse("cs", "pět děleno deseti"));
        // Fraction words divide the number by their place: desetiny gives tenths, setin hundredths
        // and tisícin thousandths.
        assertEquals("0.3", parse("cs", "tři desetiny"));
        assertEquals("0.05", parse("cs", "pět setin"));
        assertEquals("0.005", parse("cs", "pět tisícin"));
        assertEquals("2000", parse("cs", "dvě tisíce"));
        assertEquals("5500", parse("cs", "pět tisíc pět set"));
        assertEquals("5000000000", parse("cs", "pět miliard"));
    }

    @Test
    public void mergesHundredsThousandsAndMillions() {
        // The parts merge by filling zero places: 200 takes 30 into its tens to make 230, then 4
        // into its units to make 234.
        assertEquals("234", parse("en", "two hundred thirty four"));
        assertEquals("3500", parse("en", "three thousand five hundred"));
        // The hundred and thousand markers use up the zero places a million left open.
        assertEquals("2300000", parse("en", "two million three hundred thousand"));
        // A bare thousand marker on the left counts as 1000 and takes the digits into its zeros.
        assertEquals("1020", NumberParser.mergeNumber("\u021A", "20"));
        assertEquals("5000", parse("cs", "pět tisíc")); // Czech "tisíc" is the same thousand marker
    }

    @Test
    public void readsDecimalPointsAndFractionWords() {
        // The times sign in parsed expressions is ×, U+00D7.
        assertEquals("1.5\u00D74", parse("en", "one point five times four"));
        // A digit is appended, not laid over, when the place it would take is not zero.
        assertEquals("3.25", parse("en", "three point two five"));
        // The fraction word scales the number read before it, so 25 hundredths gives 0.25.
        assertEquals("0.25", parse("en", "twenty five hundredths"));
        assertEquals("0.007", parse("en", "seven thousandths"));
        // A point is kept at the end, so the next digit can follow it.
        assertEquals("1.", NumberParser.mergeNumber("1", "."));
    }

    @Test
    public void readsPercentAndBracketWords() {
        assertEquals("10%", parse("en", "ten percent"));
        // "%" is a part of its own, so it does not glue "5%" onto 20 as "205%".
        assertEquals("25%", parse("en", "twenty five percent"));
        assertEquals("(2+3)\u00D74", parse("en", "open bracket two plus three close bracket times four"));
        // Both bracket phrasings give the same expression.
        assertEquals("(2+3)\u00D74", parse("en", "two plus three in brackets times four"));
    }

    @Test
    public void readsRootsAndPowers() {
        assertEquals("\u221A9", parse("en", "square root of nine"));
        // A cube root is written with its index 3 in front of √.
        assertEquals("3\u221A8", parse("en", "cube root of eight"));
        assertEquals("5^2", parse("en", "five squared"));
        assertEquals("2^3", parse("en", "two to the power of three"));
    }

    @Test
    public void prefersFirstCandidateWithPlusKeyword() {
        // "two three" has no plus word, so the second phrase wins over the third. When no phrase
        // has one, as with "four" and "for", the first phrase is taken, and an empty list gives
        // "".
        assertEquals("2+3", parse("en", "two three", "two plus three", "five plus six"));
        assertEquals("4", parse("en", "four", "for"));
        assertEquals("", parse("en"));
    }

    @Test
    public void unknownLanguageUsesEnglishTables() {
        // An unknown code such as "xx" falls back to the English tables.
        assertEquals("2+3", parse("xx", "two plus three"));
    }

    @Test
    public void twoPlusThreeInEachLanguage() {
        String[][] cases = {
                {"en", "two plus three"},
                {"sv", "två plus tre"},
                {"hi", "दो प्लस तीन"},
                {"bn", "দুই যোগ তিন"},
                {"ta", "இரண்டு கூட்டல் மூன்று"},
                {"in", "dua tambah tiga"},
                {"ro", "doi plus trei"},
                {"ar", "اثنان زائد ثلاثة"},
                {"el", "δύο συν τρία"},
        };
        for (String[] c : cases)
            assertEquals(c[0], "2+3", parse(c[0], c[1]));
    }

    @Test
    public void compoundNumbersFrom21To99InIndicAndArabicLanguages() {
        String[][] cases = { // language, phrase, expression, result
                {"ar", "ثلاثة آلاف وخمسمئة وخمسة وعشرون زائد خمسة", "3525+5", "3530"},
                {"hi", "तीन हज़ार पाँच सौ निन्यानवे गुणा दो", "3599\u00D72", "7198"},
                {"bn", "চুয়াল্লিশ ভাগ চার", "44/4", "11"},
                {"ta", "தொண்ணூற்றுமூன்று கழித்தல் மூன்று", "93-3", "90"},
        };
        for (String[] c : cases) {
            String expression = parse(c[0], c[1]);
            assertEquals(c[0], c[2], expression);
            // The parsed text is also evaluated by Expression and printed without trailing zeros,
            // so 3525+5 must print as "3530".
            assertEquals(c[0], c[3], new Expression(expression).setPrecision(2000).evaluate(2).stripTrailingZeros().toPlainString());
        }
    }

    @Test
    public void germanWordsThatContainShorterWordsAreReadWhole() {
        assertEquals("2^13", parse("de", "zwei hoch dreizehn")); // not "hoch drei" and "zehn"
        assertEquals("2000000", parse("de", "zwei millionen"));
    }

    @Test
    public void spanishCubeAndNumberWordsAreReadWhole() {
        assertEquals("2^3", parse("es", "dos al cubo"));
        assertEquals("21+22", parse("es", "veintiuno más veintidós"));
        // Compound hundreds are read as one word each: 400 and 900.
        assertEquals("400+900", parse("es", "cuatrocientos más novecientos"));
    }

    @Test
    public void frenchSquareRootIsReadWhole() {
        // Digits in the phrase pass through unchanged.
        assertEquals("\u221A9", parse("fr", "racine carrée de 9"));
    }
}
