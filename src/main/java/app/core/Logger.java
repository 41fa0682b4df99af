/*
 * Static logging for the SDK: both error methods write to Android's error log under the caller's
 * tag, and logEvent writes an info line naming the product and the calling app's package.
 */
package app.core;

import android.content.Context;
import android.util.Log;

/**
 * The SDK's logger for caught errors and usage events.
 */
public final class Logger {
    /** the SDK info a registration hands on */
    public app.auth.SdkInfo info;

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logEvent(Context context, Environment environment) {
        // A null context logs the package as "null" rather than throwing.
        Log.i("SdkEvent", environment.product + " used by " + (context != null ? context.getPackageName() : null));
    }
}
