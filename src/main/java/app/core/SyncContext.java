package app.core;

import android.content.Context;

/**
 * The context a device-value sync runs in, and whether a sync of each type is running.
 */
public final class SyncContext {
    public static volatile boolean syncRunning;
    public static volatile boolean syncRunningAlt;
    public final Context context;

    public SyncContext(Context context) {
        this.context = context;
    }
}
