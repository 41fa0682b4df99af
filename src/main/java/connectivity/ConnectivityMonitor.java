/*
 * Pairs a stored connected flag with a live check; checkConnected neither reads nor updates that
 * flag.
 */
package connectivity;

import android.content.Context;

import network.NetworkUtil;

/**
 * Whether the device is connected, and who hears of changes.
 */
public class ConnectivityMonitor {
    public boolean connected;
    public Object listener;
    public Context context;

    public boolean checkConnected() {
        return NetworkUtil.getNetworkState(context) != -1;
    }
}
