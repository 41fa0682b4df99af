/*
 * Adds the listener to the shared Registry.listeners vector under the main Looper's lock, skipping
 * a null or already present one. When notify is set, it then passes config.info to
 * DeviceInfo.init.
 */
package app.core;

import android.os.Looper;

import java.util.Vector;

public final class RegisterTask extends BaseTask {
    public final Logger config;
    public final CacheKey listener;
    public final boolean notify;

    public RegisterTask(final Logger config, final CacheKey listener, final boolean notify) {
        super();
        this.config = config;
        this.listener = listener;
        this.notify = notify;
    }

    @Override
    public final void doWork() {
        try {
            synchronized (Looper.getMainLooper()) {
                try {
                    // Locking the same monitor again is reentrant, so this does not deadlock.
                    // Errors in the add are swallowed, so the init below still runs.
                    synchronized (Looper.getMainLooper()) {
                        if (listener != null) {
                            final Vector list = Registry.listeners;
                            if (!list.contains(listener)) {
                                list.add(listener);
                            }
                        }
                    }
                } catch (final Throwable ignored) {
                }
            }

            if (notify) {
                DeviceInfo.init(config.info);
            }
        } catch (Throwable t) {
            // An error from init or the outer lock is printed, not rethrown.
            t.printStackTrace();
        }
    }
}
