/*
 * Location callbacks that pass each new fix to a LocationTracker and clear its GPS state when the
 * provider is lost. The three active handlers read target once into a local and do nothing while
 * it is null. Each wraps its work in a catch of Throwable, so an error inside it is discarded and
 * does not reach the caller of the callback.
 */
package app.core;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

public final class CallbackLocationListener implements LocationListener {
    public LocationTracker target;

    @Override
    public final void onProviderDisabled(String provider) {
        try {
            LocationTracker ref = this.target;
            // Only the provider named gps, compared without regard to case, resets lastGpsTime and
            // gpsStatus to zero; other providers are ignored.
            if (ref != null && "gps".equalsIgnoreCase(provider)) {
                ref.lastGpsTime = 0L;
                ref.gpsStatus = 0;
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        try {
            LocationTracker ref = this.target;
            // Only OUT_OF_SERVICE clears the GPS state; TEMPORARILY_UNAVAILABLE and AVAILABLE
            // leave it as it is.
            if (ref != null && status == LocationProvider.OUT_OF_SERVICE) {
                ref.lastGpsTime = 0L;
                ref.gpsStatus = 0;
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public final void onLocationChanged(Location loc) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("tid=");
            sb.append(Thread.currentThread().getId());
            LocationTracker ref = this.target;
            if (ref != null) {
                // The static handler gets the tracker as an argument, and the fix is passed
                // through unchanged.
                LocationTracker.handleLocation(ref, loc);
            }
        } catch (Throwable t) {
        }
    }
}
