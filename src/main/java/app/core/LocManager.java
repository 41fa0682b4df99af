/*
 * initialize only sets the flag; callers assign context and monitor.
 */
package app.core;

import android.content.Context;

/**
 * The location manager owned by its worker thread.
 */
public class LocManager {
    public Context context;
    public Thread monitor;
    public boolean initialized;

    public void initialize() {
        initialized = true;
    }
}
