package app.core;

import android.os.IBinder;

/**
 * Holds the binder that the bound service hands over.
 */
public final class ByteEncoder {
    public static IBinder binder;
}
