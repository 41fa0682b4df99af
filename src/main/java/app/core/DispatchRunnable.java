/*
 * Applies a network availability change to a monitor and notifies the monitor's listener only when
 * the state flips.
 */
package app.core;

import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener;

import connectivity.ConnectivityMonitor;

/**
 * Hands a network callback's availability to its connectivity monitor, telling the listener
 * only of a change.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final NetworkStateCallback callback;
    public final boolean available;

    public DispatchRunnable(int kind, NetworkStateCallback callback, boolean available) {
        this.kind = kind;
        this.callback = callback;
        this.available = available;
    }

    @Override
    public void run() {
        // callback.owner must be a ConnectivityMonitor, or the cast throws ClassCastException.
        ConnectivityMonitor monitor = (ConnectivityMonitor) callback.owner;
        boolean was = monitor.connected;
        monitor.connected = available;
        // For example, connected true with available true sends nothing, while connected true with
        // available false calls onConnectivityChanged(false).
        if (was != available) {
            ((ConnectivityListener) monitor.listener).onConnectivityChanged(available);
        }
    }
}
