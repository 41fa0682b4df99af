/*
 * Handles system broadcasts for three kinds of owner, picking the branch from the type fixed at
 * construction and reading the target as that branch expects. Type 2 reacts to Wi-Fi broadcasts: a
 * state change sets a flag on the holder's LocationCache, and scan results update the shared
 * static scan times and post a MessageTask with code 3 to the collector's handler. Type 3 gets the
 * map engine from a weak reference, stores the current network state on it and queues a
 * MessageTask with code 6. Any other type recomputes a ConnectivityMonitor's connected flag and
 * tells its listener only when the flag changes.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.autonavi.base.ae.gmap.GLMapEngine;

import java.lang.ref.WeakReference;

import cache.LocationCache;
import connectivity.ConnectivityMonitor;
import engine.MapEngineBase;
import location.LocationCollector;
import app.wifi.WifiHolder;
import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener;
import network.NetworkUtil;
import task.MessageTask;
import app.location.LocationUtils;

public final class EventReceiver extends BroadcastReceiver {
    /**
     * Holds a WifiHolder for type 2, a WeakReference to the engine for type 3, and a
     * ConnectivityMonitor for any other type.
     */
    public Object target;
    public final int type;

    /**
     * The weak reference lets the engine be collected while this receiver is still registered;
     * onReceive then gets null and does nothing.
     */
    public EventReceiver(MapEngineBase mapEngine) {
        this.type = 3;
        this.target = new WeakReference<MapEngineBase>(mapEngine);
    }

    public EventReceiver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 2:
                // If either argument is null, the broadcast is ignored.
                if (!(context == null || intent == null)) {
                    try {
                        String action = intent.getAction();
                        if (TextUtils.isEmpty(action)) {
                            return;
                        }
                        if (!action.equals("android.net.wifi.SCAN_RESULTS")) {
                            // A missing cache or wifiManager leaves the flag unset, and every
                            // action other than a scan result returns here without touching the
                            // scan times.
                            if (action.equals("android.net.wifi.WIFI_STATE_CHANGED") && ((WifiHolder) this.target).locationCache != null) {
                                LocationCache locationCache = ((WifiHolder) this.target).locationCache;
                                if (locationCache.wifiManager == null) {
                                    return;
                                }
                                locationCache.wifiStateChanged = true;
                            }
                            return;
                        }
                        if (!(((WifiHolder) this.target).locationCache == null || ((WifiHolder) this.target).locationCache.wifiManager == null)) {
                            // record the scan time at most once every 4.9 seconds
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if (elapsedRealtime - LocationCache.lastScanElapsedTime > 4900) {
                                LocationCache.lastScanElapsedTime = elapsedRealtime;
                            }
                        }
                    } catch (Throwable th3) {
                        LocationUtils.logError("Aps", "onReceive", th3);
                        return;
                    }
                    try {
                        // A missing extras bundle skips the update, while a bundle without the
                        // resultsUpdated key counts as updated because the default is true.
                        if (intent.getExtras() != null && intent.getExtras().getBoolean("resultsUpdated", true) && ((WifiHolder) this.target).locationCache != null) {
                            LocationCache locationCache = ((WifiHolder) this.target).locationCache;
                            LocationCache.lastScanResultTime = System.currentTimeMillis();
                            LocationCollector locationCollector = locationCache.collector;
                            if (locationCollector != null) {
                                try {
                                    Handler handler = locationCollector.handler;
                                    if (handler != null) {
                                        handler.post(new MessageTask(3, locationCollector));
                                    }
                                } catch (Throwable th) {
                                    LocationUtils.logError("cl", "upw", th);
                                }
                            }
                        }
                    } catch (Throwable th2) {
                    }
                }
                return;
            case 3:
                if (this.target != null) {
                    GLMapEngine mapEngine = (GLMapEngine) ((WeakReference) this.target).get();
                    if (mapEngine != null) {
                        // Work is queued only when t is false, b is nonzero and e is present;
                        // otherwise the network state is not stored either.
                        if (!(mapEngine.t || mapEngine.b == 0 || mapEngine.e == null)) {
                            mapEngine.u = NetworkUtil.getNetworkState(context);
                            ((MapDelegate) mapEngine.e).queueTask(new MessageTask(6, mapEngine));
                        }
                    }
                }
                return;
            default:
                ConnectivityMonitor monitor = (ConnectivityMonitor) this.target;
                boolean wasConnected = monitor.connected;
                // For example, if the monitor was disconnected and checkConnected now returns
                // true, the listener gets onConnectivityChanged(true); a repeated broadcast with
                // no change notifies no one.
                monitor.connected = monitor.checkConnected();
                if (wasConnected != monitor.connected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.connected);
                    }
                    ((ConnectivityListener) monitor.listener).onConnectivityChanged(monitor.connected);
                }
                return;
        }
    }
}
