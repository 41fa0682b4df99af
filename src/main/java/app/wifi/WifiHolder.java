/*
 * Fixes the scan flag at construction; the location cache is set later and starts null.
 */
package app.wifi;

import cache.LocationCache;

public final class WifiHolder {
    public final boolean scanEnabled;
    public LocationCache locationCache;

    public WifiHolder(boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
    }
}
