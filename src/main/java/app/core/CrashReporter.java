/*
 * Reports an error by forwarding tag, message and throwable to Logger.error.
 */
package app.core;

public final class CrashReporter {
    public static void report(String tag, String message, Throwable error) {
        Logger.error(tag, message, error);
    }
}
