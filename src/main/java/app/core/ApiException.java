/*
 * Checked exception that carries only a message, so callers must declare or catch it.
 */
package app.core;

/**
 * A service error with its text.
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
