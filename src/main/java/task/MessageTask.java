/*
 * Runs one update, chosen by kind, against the target it was built with. The target must be of the
 * type its kind casts to, or run throws ClassCastException.
 */
package task;

import com.autonavi.base.ae.gmap.GLMapEngine;

import app.core.MapDelegate;
import location.LocationCollector;

/**
 * A message for a worker: 3 tells a location collector of new Wi-Fi scan results, 6 gives the map
 * delegate the engine's network state.
 */
public final class MessageTask implements Runnable {
    public final int kind;
    public final Object target;

    public MessageTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kinds other than 3 and 6 do nothing.
        if (kind == 3) {
            ((LocationCollector) target).scanUpdates++;
        } else if (kind == 6) {
            GLMapEngine engine = (GLMapEngine) target;
            ((MapDelegate) engine.e).networkState = engine.u;
        }
    }
}
