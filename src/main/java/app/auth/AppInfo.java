/*
 * Keeps the privacy states and times as static fields shared across the app. Also reads the app's
 * API key from manifest metadata and derives a seed from the package name.
 */
package app.auth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.security.MessageDigest;

import app.core.Strings;

/**
 * The app's privacy states (1 unknown, 2 refused, 3 given) and its seed.
 */
public final class AppInfo {
    /**
     * Manifest meta-data name under which getAppKey looks up the key.
     */
    public static final String KEY_NAME = "com.amap.api.v2.apikey";
    public static int showState;
    public static int privacyInfo;
    public static int agreeState;
    public static boolean initialized;
    public static long updateTime;
    public static long savedTime;
    public static long showTime;
    public static long agreeTime;
    public static String show2SDKVer = "";
    public static int agree2SDK;
    public static String agree2SDKVer = "";
    public static boolean pendingSync;

    /**
     * A state never set is unknown (1).
     */
    public static void load(Context context) {
        // Only zero, the field default, is replaced, so a state already set to 2 or 3 survives
        // repeated loads.
        showState = showState == 0 ? 1 : showState;
        privacyInfo = privacyInfo == 0 ? 1 : privacyInfo;
        agreeState = agreeState == 0 ? 1 : agreeState;
    }

    /**
     * The API key the app's manifest names.
     */
    public static String getAppKey(Context context) {
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // Missing metadata and a missing key both yield null. A failed lookup also returns
            // null instead of throwing.
            return data == null ? null : data.getString(KEY_NAME);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppSeed(Context context) {
        try {
            // The seed is Strings.bytesToHex of the MD5 digest of the package name, so it depends
            // only on the package name. Any failure yields an empty string.
            return Strings.bytesToHex(MessageDigest.getInstance("MD5").digest(Strings.stringToBytes(context.getPackageName())));
        } catch (Exception e) {
            return "";
        }
    }
}
