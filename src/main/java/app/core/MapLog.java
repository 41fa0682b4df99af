/*
 * Sends debug messages straight to Android's debug log.
 */
package app.core;

import android.util.Log;

public final class MapLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
