package app.core;

import android.os.IBinder;

/**
 * Holds the binder that the bound service hands over, and the SDK's task handler.
 */
public final class SdkHandles {
    public static IBinder binder;
    public static TaskHandler handler;
}
