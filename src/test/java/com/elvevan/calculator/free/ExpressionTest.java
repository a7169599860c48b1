/*
 * Checks Expression's evaluator through eval, which rounds to a given number of digits, 8 by
 * default, and adds '%' when the result is flagged as a percent. Operators use the calculator's
 * own characters: × is U+00D7, the minus sign U+2212, √ U+221A and ‰ U+2030.
 */
package com.elvevan.calculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ExpressionTest {

    /** Evaluates at the app's precision and returns the plain result text, "%" appended. */
    private static String eval(String expression, int digits) {
        Expression.EvaluationResult r = new Expression(expression).setPrecision(2000).evaluate(digits);
        // stripTrailingZeros turns 14.00000000 into 14, and toPlainString keeps 2000 from printing
        // as 2E+3 once its zeros are stripped.
        return r.stripTrailingZeros().toPlainString() + (r.isPercent() ? "%" : "");
    }

    private static String eval(String expression) {
        return eval(expression, 8);
    }

    @Test
    public void precedenceAndAssociativity() {
        assertEquals("14", eval("2+3\u00D74"));
        assertEquals("20", eval("(2+3)\u00D74"));
        assertEquals("3", eval("10\u22124\u22123"));
        assertEquals("1", eval("8/4/2"));
        // Powers group from the right: 2^(3^2) = 2^9 = 512.
        assertEquals("512", eval("2^3^2"));
        assertEquals("18", eval("2\u00D73^2"));
        assertEquals("7", eval(" 1 + 2 \u00D7 3 "));
    }

    @Test
    public void unaryMinus() {
        assertEquals("-5", eval("\u22125"));
        assertEquals("-6", eval("2\u00D7\u22123"));
        assertEquals("0.5", eval("2^\u22121"));
        // A leading minus applies after the power: −(2^2) = −4.
        assertEquals("-4", eval("\u22122^2"));
        assertEquals("4", eval("(\u22122)^2"));
        // The ASCII hyphen also subtracts: 3 − (−(−2)) + 4 = 3 − 2 + 4 = 5.
        assertEquals("5", eval("3-\u2212\u22122+4"));
    }

    @Test
    public void roots() {
        // The number before √ is the root's index, so 2√9 is the square root 3 and 3√−8 is −2.
        assertEquals("3", eval("2\u221A9"));
        assertEquals("4", eval("2\u221A16", 40));
        assertEquals("2", eval("3\u221A8", 40));
        assertEquals("3", eval("3\u221A27", 40));
        assertEquals("-2", eval("3\u221A\u22128"));
        assertEquals("1.41421356", eval("2\u221A2"));
        assertEquals("1.4142135623730950488016887242096980785697", eval("2\u221A2", 40));
        assertEquals("0", eval("2\u221A16\u22124", 40));
        assertEquals("1.41421356", new Expression("2\u221A2").withScale(40).evaluate(8).toPlainString());
    }

    @Test
    public void powers() {
        assertEquals("1024", eval("2^10"));
        assertEquals("0.125", eval("2^\u22123"));
        assertEquals("1", eval("7^0"));
        assertEquals("2", eval("4^0.5", 40));
        assertEquals("1.41421356", eval("2^0.5"));
        // An odd root of a negative base is allowed: (−32)^0.2 is −2, while (−4)^0.5 is in the
        // error list.
        assertEquals("-2", eval("(\u221232)^0.2", 40));
    }

    @Test
    public void percents() {
        // After + or −, a percent is taken of the left side, so 200 + 20 = 220; after × or / it is
        // a plain fraction, so 200 / 0.1 = 2000.
        assertEquals("220", eval("200+10%"));
        assertEquals("180", eval("200\u221210%"));
        assertEquals("6.6", eval("2\u00D73+10%"));
        assertEquals("20", eval("200\u00D710%"));
        assertEquals("2000", eval("200/10%"));
        assertEquals("2.5", eval("50%+2"));
        assertEquals("1.5", eval("(100+50)%"));
        // ‰ between operands means 'percent of': 50% of 20 = 10.
        assertEquals("10", eval("50\u203020"));
        assertEquals("12", eval("2+50\u203020"));
        assertEquals("50%", eval("50%"));
        // −12.345 rounded half-up to two digits moves away from zero to −12.35 and keeps its
        // percent flag.
        assertEquals("-12.35%", eval("\u221212.345%", 2));
    }

    @Test
    public void roundsHalfUpToDigits() {
        assertEquals("0.67", eval("2/3", 2));
        assertEquals("1", eval("2/3", 0));
        assertEquals("0.13", eval("0.125", 2));
        assertEquals("-0.13", eval("\u22120.125", 2));
        assertEquals("0.333333", eval("1/3", 6));
    }

    @Test
    public void errors() {
        String[] bad = {"1/0", "5/(2\u22122)", "0^\u22121", "1/(2\u221A16\u22124)", ")(", "()", "", "  ", "1.2.3",
                "2a", "\u00D75", "2+", "(2", "2)", "2\u221A\u22124", "(\u22124)^0.5", "50%%"};
        for (String expression : bad) {
            try {
                eval(expression);
                fail("no exception for \"" + expression + "\"");
            } catch (RuntimeException expected) {
                // expected
            }
        }
    }

    @Test
    public void formatAndContainsAny() {
        // format replaces the ASCII '-' with the minus sign U+2212, which is why containsAny finds
        // nothing of '+-/' in '−5'.
        assertEquals("\u22121.5", Expression.format("-1.5"));
        assertEquals("12", Expression.format("12"));
        assertTrue(Expression.containsAny("2\u00D73", "+\u00D7"));
        assertFalse(Expression.containsAny("\u22125", "+-/"));
    }
}
