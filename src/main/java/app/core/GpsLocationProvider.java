/*
 * lastLocation is static and shared by all providers, while the satellite count belongs to each
 * instance.
 */
package app.core;

import com.amap.api.location.AMapLocation;

/**
 * The GPS provider of the location SDK: its last location and the satellites in its fix.
 */
public final class GpsLocationProvider {
    public static AMapLocation lastLocation;
    public int usedSatelliteCount;
}
