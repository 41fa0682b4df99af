/*
 * Pairs a context with a cache sub-folder name and provides one lock object per application.
 */
package app.auth;

import android.content.Context;

/**
 * The context whose cache directory a disk cache uses, and its sub-folder (none when null).
 */
public final class AuthContext {
    public final Context context;
    public final String dirName;

    public AuthContext(Context context, String dirName) {
        this.context = context;
        this.dirName = dirName;
    }

    /**
     * One lock for the whole app, whatever context of it is given.
     */
    public static Object getLock(Context context) {
        // There is one application context per process, so callers locking on it from any activity
        // or service share a single monitor.
        return context.getApplicationContext();
    }
}
