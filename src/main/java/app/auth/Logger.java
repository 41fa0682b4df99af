/*
 * Passes error logs unchanged to app.core.Logger.
 */
package app.auth;

public final class Logger {
    public static void error(String tag, String message, Throwable error) {
        app.core.Logger.error(tag, message, error);
    }
}
