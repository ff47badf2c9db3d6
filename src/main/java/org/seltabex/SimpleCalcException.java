package org.seltabex;

/**
 * Thrown by SimpleCalc when a result leaves its range or cannot be computed.
 */
public class SimpleCalcException extends Exception {
    /**
     * A checked exception, so callers must handle range and division errors.
     */
    private static final long serialVersionUID = 1L;

    public SimpleCalcException(String message) {
        super(message);
    }

    public SimpleCalcException(String message, Throwable cause) {
        super(message, cause);
    }
}
