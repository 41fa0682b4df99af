/*
 * Keeps static SDK info and derives a per-app device seed.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public final class DeviceInfo {
    public static app.auth.SdkInfo sdkInfo;

    /**
     * Keeps the SDK info the device values are sent with.
     */
    public static void init(app.auth.SdkInfo info) {
        sdkInfo = info;
    }

    /**
     * A hex seed from the device's Android id and the app's package.
     */
    public static String getDeviceSeed(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The seed is the hex of an MD5 over the Android id joined to the package name, so it
            // differs between apps on one device; any exception yields an empty string.
            return Strings.bytesToHex(MessageDigest.getInstance("MD5").digest(Strings.stringToBytes(id + context.getPackageName())));
        } catch (Exception e) {
            return "";
        }
    }
}
