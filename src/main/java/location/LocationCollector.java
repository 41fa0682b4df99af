/*
 * Its scanUpdates counter is raised by kind-3 MessageTask runs.
 */
package location;

import android.os.Handler;

/**
 * Collects Wi-Fi scans for positioning on its own handler.
 */
public class LocationCollector {
    public Handler handler;
    public int scanUpdates;
}
