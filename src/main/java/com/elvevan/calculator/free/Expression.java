/*
 * Evaluates an arithmetic string by recursive descent over one shared cursor, pos. evaluate resets
 * it and calls sum, which reaches product, unary, power and operand in turn; each consumes
 * characters and returns an Operand with its value and percent kind. The operand's consumer
 * settles the kind: sum turns a right-hand percent into a share of its left side, every other
 * operator takes it as a hundredth, and evaluate keeps a bare "x%" as x with a flag. Divisions,
 * roots and non-integer powers round through mc or the fixed scale, and evaluate rounds the result
 * HALF_UP.
 */
package com.elvevan.calculator.free;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Evaluates a calculator expression with BigDecimal arithmetic. Precedence, highest first:
 * brackets, "^" and "√" (right-associative), unary minus, "×" "/" "‰", then "+" "−".
 */
public class Expression {
    private static final BigDecimal TWO = BigDecimal.valueOf(2);
    private static final BigDecimal HALF = new BigDecimal("0.5");
    private static final BigDecimal MAX_INT = BigDecimal.valueOf(999999999);
    /** Operand kinds: no percent, "x%" after a number, "(…)%" after a bracket. */
    private static final int PLAIN = 0, NUMBER_PERCENT = 1, GROUP_PERCENT = 2;

    private final String expression;
    private MathContext mc = new MathContext(100, RoundingMode.HALF_EVEN);
    private int scale = -1;
    private int pos;

    public Expression(String expression) {
        this.expression = expression;
    }

    /** Sets the significant digits kept by the intermediate arithmetic (100 by default). */
    public Expression setPrecision(int precision) {
        mc = new MathContext(precision, RoundingMode.HALF_EVEN);
        return this;
    }

    /** Makes intermediate divisions and roots keep exactly scale digits after the point. */
    public Expression withScale(int scale) {
        this.scale = scale;
        return this;
    }

    /**
     * Returns the value rounded HALF_UP to digitsAfterPoint digits. A whole expression such as
     * "50%" yields 50 with isPercent() true. Throws on any syntax or arithmetic error.
     */
    public EvaluationResult evaluate(int digitsAfterPoint) {
        pos = 0;
        Operand result = sum();
        // Input left after a complete sum is an error: for "2 3" the parse stops before "3", so
        // this throws.
        if (peek() != 0)
            throw new IllegalArgumentException("Unexpected '" + peek() + "' at " + pos);
        // A top-level "(…)%" becomes its hundredth here, so "(50)%" gives 0.5 without the flag.
        BigDecimal value = result.kind == GROUP_PERCENT ? plain(result) : result.value;
        return new EvaluationResult(round(value, digitsAfterPoint), result.kind == NUMBER_PERCENT);
    }

    /** Replaces every ASCII "-" with the minus sign U+2212. */
    public static String format(String s) {
        // sum and unary read both the hyphen and U+2212 as minus, so formatted text still parses.
        return s.replace('-', '\u2212');
    }

    /** Returns true if text contains at least one of the characters of chars. */
    public static boolean containsAny(String text, String chars) {
        for (int i = 0; i < chars.length(); i++) {
            if (text.indexOf(chars.charAt(i)) >= 0)
                return true;
        }
        return false;
    }

    /** A BigDecimal result that also tells whether it should be shown with a "%" sign. */
    public static class EvaluationResult extends BigDecimal {
        private static final long serialVersionUID = 1L;
        private final boolean percent;

        private EvaluationResult(BigDecimal value, boolean percent) {
            // Copying the unscaled value and the scale keeps the exact scale that round produced,
            // so 2.50 stays 2.50.
            super(value.unscaledValue(), value.scale());
            this.percent = percent;
        }

        public boolean isPercent() {
            return percent;
        }
    }

    /** A parsed value and the kind of "%" that directly followed it. */
    private static final class Operand {
        final BigDecimal value;
        final int kind;

        Operand(BigDecimal value, int kind) {
            this.value = value;
            this.kind = kind;
        }
    }

    /** Skips spaces and returns the next character, or 0 at the end. */
    private char peek() {
        while (pos < expression.length() && expression.charAt(pos) == ' ')
            pos++;
        return pos < expression.length() ? expression.charAt(pos) : 0;
    }

    /** The value an operand has outside "+"/"−": "x%" counts as x/100. */
    private static BigDecimal plain(Operand o) {
        return o.kind == PLAIN ? o.value : o.value.movePointLeft(2);
    }

    /** sum := product (("+" | "−") product)*; a right operand "x%" means x% of the left. */
    private Operand sum() {
        Operand left = product();
        for (char c = peek(); c == '+' || c == '-' || c == '\u2212'; c = peek()) {
            pos++;
            // The left side is flattened first, so "50% + 1" gives 0.5 + 1 = 1.5.
            BigDecimal a = plain(left);
            Operand right = product();
            // A percent on the right is taken of a: "200 + 10%" adds 200 × 10 / 100 = 20, giving
            // 220.
            BigDecimal b = right.kind == PLAIN ? right.value : a.multiply(right.value, mc).movePointLeft(2);
            // The new left is PLAIN, so each later percent applies to the running total: "100 +
            // 10% + 10%" gives 110, then 121.
            left = new Operand(c == '+' ? a.add(b, mc) : a.subtract(b, mc), PLAIN);
        }
        return left;
    }

    /** product := unary (("×" | "/" | "‰") unary)*, where "a‰b" is a×b/100. */
    private Operand product() {
        Operand left = unary();
        for (char c = peek(); c == '\u00D7' || c == '/' || c == '\u2030'; c = peek()) {
            pos++;
            BigDecimal a = plain(left), b = plain(unary());
            BigDecimal r = c == '/' ? divide(a, b) : a.multiply(b, mc);
            left = new Operand(c == '\u2030' ? r.movePointLeft(2) : r, PLAIN);
        }
        return left;
    }

    /** unary := "−" unary | power. The percent kind survives a sign change. */
    private Operand unary() {
        char c = peek();
        if (c == '-' || c == '\u2212') {
            pos++;
            Operand o = unary();
            // Keeping the kind lets "200 + −10%" add −10% of 200, giving 180.
            return new Operand(o.value.negate(), o.kind);
        }
        return power();
    }

    /** power := operand (("^" | "√") unary)?, right-associative through unary. */
    private Operand power() {
        Operand base = operand();
        char c = peek();
        if (c != '^' && c != '\u221A')
            return base;
        pos++;
        // The exponent is read through unary, which allows a sign and recurses into power: "2^3^2"
        // is 2^9 = 512 and "2^−1" is 0.5.
        BigDecimal right = plain(unary());
        // For "√" the left operand is the index: "3√8" calls root(3, 8) and gives 2.
        return new Operand(c == '^' ? raise(plain(base), right) : root(plain(base), right), PLAIN);
    }

    /** operand := ("(" sum ")" | number) "%"?. Brackets keep the percent kind of their content. */
    private Operand operand() {
        if (peek() == '(') {
            pos++;
            Operand o = sum();
            if (peek() != ')')
                throw new IllegalArgumentException("')' expected at " + pos);
            pos++;
            // Without a following "%", the bracket passes on its content's kind, so "(50%)" stays
            // flagged.
            if (peek() != '%')
                return o;
            pos++;
            return new Operand(plain(o), GROUP_PERCENT);
        }
        int start = pos;
        // Only digits and points are read, with no sign or exponent, and a space ends the number;
        // "1 000" therefore leaves "000" for evaluate to reject.
        while (pos < expression.length() && "0123456789.".indexOf(expression.charAt(pos)) >= 0)
            pos++;
        if (start == pos)
            throw new IllegalArgumentException("Operand expected at " + pos);
        BigDecimal value = new BigDecimal(expression.substring(start, pos)); // "1.2.3" throws
        if (peek() != '%')
            return new Operand(value, PLAIN);
        pos++;
        return new Operand(value, NUMBER_PERCENT);
    }

    /** Divides at the fixed scale if one is set, otherwise at the working precision. */
    private BigDecimal divide(BigDecimal a, BigDecimal b) {
        return scale >= 0 ? a.divide(b, scale, RoundingMode.HALF_UP) : a.divide(b, mc);
    }

    /** Rounds a root or non-integer power result like a division. */
    private BigDecimal limit(BigDecimal v) {
        return scale >= 0 ? round(v, scale) : v.round(mc);
    }

    /** Rounds HALF_UP, cheaply also for values such as 2^999999 or 0.5^999999999. */
    private static BigDecimal round(BigDecimal v, int digits) {
        if (v.scale() <= digits)
            return v;
        // precision − scale is one above the leading digit's exponent. Below −digits the value is
        // under a tenth of the last kept place and rounds to zero: with digits 2, 0.0004 gives 1 −
        // 4 = −3 and returns 0.00. The long cast keeps a huge negative scale from overflowing.
        if ((long) v.precision() - v.scale() < -digits)
            return BigDecimal.ZERO.setScale(digits);
        return v.setScale(digits, RoundingMode.HALF_UP);
    }

    /**
     * Integer exponents are exact up to the working precision. Non-integer exponents use
     * exp(y·ln x) at min(precision, 50) + 30 digits and keep min(precision, 50) significant
     * digits; a negative base is allowed only when y reduces to a fraction with an odd
     * denominator, e.g. (−32)^0.2 = −2.
     */
    private BigDecimal raise(BigDecimal x, BigDecimal y) {
        BigDecimal ys = y.stripTrailingZeros();
        if (ys.scale() <= 0 && ys.abs().compareTo(MAX_INT) <= 0) {
            int n = ys.intValueExact();
            // pow(0) is 1, so 0^0 gives 1. A negative n takes the reciprocal, so 2^−2 = 1/4 =
            // 0.25, and 0^−1 throws in divide.
            BigDecimal r = x.pow(Math.abs(n), mc);
            return n < 0 ? divide(BigDecimal.ONE, r) : r;
        }
        if (x.signum() == 0 && y.signum() < 0)
            throw new ArithmeticException("Division by zero");
        if (x.signum() == 0)
            return BigDecimal.ZERO;
        boolean negative = false;
        if (x.signum() < 0) {
            // y = u/10^s reduces to an odd denominator only if 2^s divides u.
            BigInteger u = ys.unscaledValue();
            int s = ys.scale();
            // For 1.5, u = 15 and s = 1; the lowest set bit 0 is below 1, so (−8)^1.5 throws.
            if (s > 0 && u.getLowestSetBit() < s)
                throw new ArithmeticException("Not a real number");
            // Bit s of u is the lowest bit of u / 2^s, and only an odd numerator keeps the sign.
            // For 0.2, u = 2 has bit 1 set, so (−32)^0.2 is negative; 0.4 gives u = 4 and
            // (−32)^0.4 = 4.
            negative = s >= 0 && u.testBit(s);
            x = x.negate();
        }
        int digits = Math.min(mc.getPrecision(), 50);
        MathContext w = new MathContext(digits + 30);
        BigDecimal r = exp(y.multiply(ln(x, w), w), w).round(new MathContext(digits));
        return limit(negative ? r.negate() : r);
    }

    /** Returns the index-th root of x by Newton iteration at the working precision. */
    private BigDecimal root(BigDecimal index, BigDecimal x) {
        BigDecimal is = index.stripTrailingZeros();
        if (is.scale() > 0 || is.abs().compareTo(MAX_INT) > 0)
            return raise(x, divide(BigDecimal.ONE, index));
        int n = is.intValueExact();
        if (n == 0)
            throw new ArithmeticException("Zeroth root");
        if (n < 0)
            return divide(BigDecimal.ONE, root(BigDecimal.valueOf(-n), x));
        if (x.signum() < 0) {
            if (n % 2 == 0)
                throw new ArithmeticException("Even root of a negative number");
            // An odd root of a negative number mirrors the positive one: "3√−8" is −2.
            return root(index, x.negate()).negate();
        }
        if (x.signum() == 0 || n == 1)
            return limit(x);
        // The start value comes from a double logarithm, and only the fraction of l is passed to
        // Math.pow so that a huge x stays in range. For x = 1000 and n = 3: l = 1, k = 1 and y = 1
        // × 10^1 = 10.
        double l = log10(x) / n, k = Math.floor(l);
        BigDecimal y = BigDecimal.valueOf(Math.pow(10, l - k)).scaleByPowerOfTen((int) k);
        // Newton step for y^n = x: next = ((n − 1)·y + x / y^(n−1)) / n.
        BigDecimal bn = BigDecimal.valueOf(n), bn1 = BigDecimal.valueOf(n - 1);
        // The digits double per step like the accuracy does, so only the last steps are costly.
        // Five guard digits let limit() round exact roots such as 2√16 to exactly 4.
        int full = mc.getPrecision() + 5;
        // Working digits start near a double's accuracy and double each step up to full; 100 steps
        // is a hard cap.
        for (int i = 0, digits = 16; i < 100; i++) {
            digits = Math.min(2 * digits, full);
            MathContext w = new MathContext(digits);
            BigDecimal next = bn1.multiply(y).add(x.divide(y.pow(n - 1, w), w)).divide(bn, w);
            // Converged only at full precision, once the step is within 100 ulps of the new value.
            boolean done = digits == full
                    && next.subtract(y).abs().compareTo(next.ulp().movePointRight(2)) <= 0;
            y = next;
            if (done)
                break;
        }
        return limit(y);
    }

    /** A double estimate of log10(x) for any x > 0. */
    private static double log10(BigDecimal x) {
        // e is the leading digit's exponent: 1234.5 has precision 5 and scale 1, so e = 3, plus
        // log10 of 1.2345, about 3.0915. Rounding to 16 digits first keeps doubleValue cheap.
        int e = x.precision() - x.scale() - 1;
        return e + Math.log10(x.round(MathContext.DECIMAL64).movePointLeft(e).doubleValue());
    }

    /** ln x for x > 0 by Newton steps y += x·e^−y − 1 from a double estimate. */
    private static BigDecimal ln(BigDecimal x, MathContext w) {
        BigDecimal y = BigDecimal.valueOf(log10(x) * Math.log(10));
        for (int i = 0; i < 10; i++) {
            BigDecimal step = x.multiply(exp(y.negate(), w), w).subtract(BigDecimal.ONE, w);
            y = y.add(step, w);
            if (step.abs().compareTo(y.ulp().movePointRight(3)) < 0)
                break;
        }
        return y;
    }

    /** e^z by halving z below 1/2, a Taylor series and squaring back. */
    private static BigDecimal exp(BigDecimal z, MathContext w) {
        if (z.abs().compareTo(MAX_INT) > 0)
            throw new ArithmeticException("Overflow");
        int halvings = 0;
        // z = 3 is halved to 1.5, 0.75 and 0.375, and the sum is later squared three times, since
        // e^3 = (e^0.375)^8.
        while (z.abs().compareTo(HALF) > 0) {
            z = z.divide(TWO, w);
            halvings++;
        }
        // eps lies two digits below the working precision. With |z| ≤ 1/2 the sum stays above 0.6,
        // so smaller terms no longer change it.
        BigDecimal sum = BigDecimal.ONE, term = sum, eps = sum.movePointLeft(w.getPrecision() + 2);
        for (int i = 1; term.abs().compareTo(eps) > 0; i++) {
            term = term.multiply(z, w).divide(BigDecimal.valueOf(i), w);
            sum = sum.add(term, w);
        }
        for (int i = 0; i < halvings; i++)
            sum = sum.multiply(sum, w);
        return sum;
    }
}
