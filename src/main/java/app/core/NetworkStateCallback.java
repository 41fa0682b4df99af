/*
 * Connectivity callback whose type decides what it does when a network appears or is lost. Type 0
 * clears the cached network details in SystemInfo, type 1 clears the same set in DeviceInfo, and
 * any other type posts a DispatchRunnable to the shared handler. Clearing sets each cached value
 * to its empty marker and its loaded flag to false together. Beyond type and owner, the callback
 * keeps no state of its own.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;

import app.auth.DeviceInfo;
import app.thread.HandlerProvider;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int type;
    public final Object owner;

    public NetworkStateCallback(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        // Type 0 targets SystemInfo, type 1 targets DeviceInfo, and any other value hands the
        // event to a runnable.
        switch (this.type) {
            case 0:
                super.onAvailable(network);
                // Each cache value is paired with its loaded flag and both are reset together, so
                // no flag stays true over a -1 or empty value.
                SystemInfo.cachedNetworkType = -1;
                SystemInfo.networkTypeLoaded = false;
                SystemInfo.cachedSubtype = -1;
                SystemInfo.subtypeLoaded = false;
                SystemInfo.cachedNetworkOperator = "";
                SystemInfo.networkOperatorLoaded = false;
                SystemInfo.cachedNetworkInfo = "";
                SystemInfo.networkInfoLoaded = false;
                return;
            case 1:
                super.onAvailable(network);
                DeviceInfo.cachedNetworkType = -1;
                DeviceInfo.networkTypeLoaded = false;
                DeviceInfo.cachedSubtype = -1;
                DeviceInfo.subtypeLoaded = false;
                DeviceInfo.cachedNetworkOperator = "";
                DeviceInfo.networkOperatorLoaded = false;
                DeviceInfo.cachedNetworkInfo = "";
                DeviceInfo.networkInfoLoaded = false;
                return;
            default:
                // The work is not done on the callback thread; it is posted to the handler from
                // HandlerProvider with this callback and true for an arrival.
                HandlerProvider.getHandler().post(new DispatchRunnable(4, this, true));
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.type) {
            case 0:
                super.onLost(network);
                SystemInfo.cachedNetworkType = -1;
                SystemInfo.networkTypeLoaded = false;
                SystemInfo.cachedSubtype = -1;
                SystemInfo.subtypeLoaded = false;
                SystemInfo.cachedNetworkOperator = "";
                SystemInfo.networkOperatorLoaded = false;
                SystemInfo.cachedNetworkInfo = "";
                SystemInfo.networkInfoLoaded = false;
                return;
            case 1:
                super.onLost(network);
                DeviceInfo.cachedNetworkType = -1;
                DeviceInfo.networkTypeLoaded = false;
                DeviceInfo.cachedSubtype = -1;
                DeviceInfo.subtypeLoaded = false;
                DeviceInfo.cachedNetworkOperator = "";
                DeviceInfo.networkOperatorLoaded = false;
                DeviceInfo.cachedNetworkInfo = "";
                DeviceInfo.networkInfoLoaded = false;
                return;
            default:
                // Same post as in onAvailable, but false tells the runnable that the network was
                // lost.
                HandlerProvider.getHandler().post(new DispatchRunnable(4, this, false));
                return;
        }
    }
}
