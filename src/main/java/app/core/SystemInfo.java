package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Cached network values of the device.
 */
public final class SystemInfo {
    public static int cachedNetworkType = -1;
    public static boolean networkTypeLoaded;
    public static int cachedSubtype = -1;
    public static boolean subtypeLoaded;
    public static String cachedNetworkOperator = "";
    public static boolean networkOperatorLoaded;
    public static String cachedNetworkInfo = "";
    public static boolean networkInfoLoaded;

    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
