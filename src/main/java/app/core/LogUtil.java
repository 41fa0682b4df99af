/*
 * Static logging helpers: error is passed on to Logger.error, while warn writes straight to
 * Android's warning log.
 */
package app.core;

import android.util.Log;

public final class LogUtil {
    public static void error(String tag, String message, Throwable error) {
        Logger.error(tag, message, error);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
