/*
 * Holder that links a context with its worker and Wi-Fi holder.
 */
package app.core;

import android.content.Context;

import app.wifi.WifiHolder;

public class ApsManager {
    public Context context;
    public ApsWorker worker;
    public WifiHolder wifiHolder;
}
