/*
 * A static handler records each GPS fix into a tracker.
 */
package app.core;

import android.location.Location;
import android.os.SystemClock;

/**
 * The GPS state of the location SDK: the last fix, when it came, and whether GPS gives fixes.
 */
public final class LocationTracker {
    public Location lastLocation;
    public long lastGpsTime;
    /** 1 while GPS gives fixes */
    public int gpsStatus;

    public static void handleLocation(LocationTracker tracker, Location location) {
        tracker.lastLocation = location;
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so fix
        // age stays correct.
        tracker.lastGpsTime = SystemClock.elapsedRealtime();
        // Every fix sets the status to 1, and nothing here resets it.
        tracker.gpsStatus = 1;
    }
}
