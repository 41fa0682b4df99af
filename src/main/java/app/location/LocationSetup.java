/*
 * Tracks two process-wide flags that only ever turn on: prepare stores the application context
 * through ContextHolder before setting prepared, and register only sets registered.
 */
package app.location;

import android.content.Context;

/**
 * Readies the location SDK once per process.
 */
public final class LocationSetup {
    public static boolean prepared;
    public static boolean registered;

    public static void prepare(Context context) {
        ContextHolder.init(context);
        prepared = true;
    }

    public static void register(Context context) {
        registered = true;
    }
}
