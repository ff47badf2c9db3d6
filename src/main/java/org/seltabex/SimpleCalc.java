/*
 * Adds, subtracts, multiplies and divides ints meant to lie in -10..10. Inputs are checked with a
 * Java assert, which fires only when assertions are enabled, so otherwise out-of-range inputs are
 * computed as usual. Results are always checked, and one outside the range throws
 * SimpleCalcException, as does division by zero.
 */
package org.seltabex;

/**
 * A calculator for values in -10..10. Inputs out of range fail an assertion; results out of range
 * throw SimpleCalcException.
 */
public class SimpleCalc {
    private static final int MIN = -10;
    private static final int MAX = 10;

    public static int add(int a, int b) throws SimpleCalcException {
        checkInput(a, b);
        // add(6, 7) yields 13, rejected as "output value 6 + 7 = 13 is above 10".
        return checkOutput(a, "+", b, a + b);
    }

    public static int subtract(int a, int b) throws SimpleCalcException {
        checkInput(a, b);
        return checkOutput(a, "-", b, a - b);
    }

    public static int multiply(int a, int b) throws SimpleCalcException {
        checkInput(a, b);
        return checkOutput(a, "*", b, a * b);
    }

    public static int divide(int a, int b) throws SimpleCalcException {
        checkInput(a, b);
        try {
            // Division by zero throws ArithmeticException before checkOutput runs; int division
            // truncates toward zero, so 7 / -2 gives -3.
            return checkOutput(a, "/", b, a / b);
        } catch (ArithmeticException e) {
            throw new SimpleCalcException("division by zero", e);
        }
    }

    private static boolean inRange(int value) {
        return value >= MIN && value <= MAX;
    }

    /** Tells how a value lies outside the range, e.g. "11 is above 10". */
    private static String outOfRange(int value) {
        // Callers pass only out-of-range values, so anything not above MAX is below MIN.
        return value > MAX ? value + " is above " + MAX : value + " is below " + MIN;
    }

    private static void checkInput(int a, int b) {
        // With both inputs bad the text becomes "a: 11 is above 10 and b: -12 is below -10".
        String message = inRange(a) ? "" : "a: " + outOfRange(a);
        if (!inRange(b)) {
            message += (message.isEmpty() ? "" : " and ") + "b: " + outOfRange(b);
        }
        // The message is empty only when both inputs are in range.
        assert message.isEmpty() : "input value " + message;
    }

    private static int checkOutput(int a, String operator, int b, int result) throws SimpleCalcException {
        if (!inRange(result)) {
            throw new SimpleCalcException("output value " + a + " " + operator + " " + b + " = " + outOfRange(result));
        }
        return result;
    }
}
