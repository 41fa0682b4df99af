/*
 * Lazily makes one main-thread Handler and shares it; synchronized, so concurrent first calls
 * still make only one.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

public final class HandlerProvider {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
