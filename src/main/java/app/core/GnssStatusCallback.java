/*
 * GNSS status listener that keeps the provider's usedSatelliteCount equal to the number of
 * satellites flagged as used in the current fix. It sets the count to zero when the engine stops.
 * First-fix and start events change nothing.
 */
package app.core;

import android.location.GnssStatus;

import app.location.LocationUtils;

public final class GnssStatusCallback extends GnssStatus.Callback {
    public final GpsLocationProvider locator;

    public GnssStatusCallback(GpsLocationProvider locator) {
        this.locator = locator;
    }

    @Override
    public final void onFirstFix(int ttffMillis) {
    }

    @Override
    public final void onSatelliteStatusChanged(GnssStatus gnssStatus) {
        // A null status leaves the count at zero, and zero is still written.
        int usedInFix = 0;
        if (gnssStatus != null) {
            try {
                // Satellites are indexed from 0 to count-1, and each true usedInFix adds one; 8
                // visible satellites with 5 used gives 5.
                int satelliteCount = gnssStatus.getSatelliteCount();
                for (int i = 0; i < satelliteCount; i++) {
                    if (gnssStatus.usedInFix(i)) {
                        usedInFix++;
                    }
                }
            } catch (Throwable th) {
                // keeps the count reached before the failure
                LocationUtils.logError("GpsLocation_Gnss", "GPS_EVENT_SATELLITE_STATUS", th);
            }
        }
        this.locator.usedSatelliteCount = usedInFix;
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStopped() {
        // Stopping clears the count, so no figure from the last session remains.
        this.locator.usedSatelliteCount = 0;
    }
}
