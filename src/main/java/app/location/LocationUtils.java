/*
 * Forwards an error, with its tag and message, to the core Logger.
 */
package app.location;

public final class LocationUtils {
    public static void logError(String tag, String message, Throwable error) {
        app.core.Logger.error(tag, message, error);
    }
}
