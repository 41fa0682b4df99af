/*
 * Wi-Fi state is kept per instance, while the two scan times are static, shared by every instance
 * and zero at first.
 */
package cache;

import android.net.wifi.WifiManager;

import location.LocationCollector;

/**
 * The Wi-Fi state the positioning uses, and when scans last came in.
 */
public class LocationCache {
    public static long lastScanElapsedTime;
    public static long lastScanResultTime;
    public WifiManager wifiManager;
    public boolean wifiStateChanged;
    public LocationCollector collector;
}
