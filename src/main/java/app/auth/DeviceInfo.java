/*
 * Static holder for the search SDK's description, a debug flag and network values read on demand.
 * Each value has a flag saying whether it was loaded, and starts as -1 or empty.
 */
package app.auth;

import android.content.Context;
import android.provider.Settings;

import app.payment.TaskWrapper;

/**
 * The search SDK's description and its cached network values.
 */
public final class DeviceInfo {
    public static boolean debug;
    public static SdkInfo sdkInfo;
    public static int cachedNetworkType = -1;
    public static boolean networkTypeLoaded;
    public static int cachedSubtype = -1;
    public static boolean subtypeLoaded;
    public static String cachedNetworkOperator = "";
    public static boolean networkOperatorLoaded;
    public static String cachedNetworkInfo = "";
    public static boolean networkInfoLoaded;
    public static TaskWrapper wrapper;

    public static String getDeviceId(Context context) {
        // Returns the ANDROID_ID secure setting, which is null when the setting is absent.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void configure(boolean debug) {
        DeviceInfo.debug = debug;
    }

    /**
     * Synchronized so that concurrent first calls create one SdkInfo. Later calls return that
     * first one whatever debug is: createSdkInfo(true) then createSdkInfo(false) both give version
     * debug.
     */
    public static synchronized SdkInfo createSdkInfo(boolean debug) {
        if (sdkInfo == null) {
            sdkInfo = new SdkInfo("search", debug ? "debug" : "1.0");
        }
        return sdkInfo;
    }
}
