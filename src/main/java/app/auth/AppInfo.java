package app.auth;

import android.content.Context;

import java.security.MessageDigest;

import app.core.Strings;

/**
 * The app's privacy states (1 unknown, 2 refused, 3 given) and its seed.
 */
public final class AppInfo {
    public static int showState;
    public static int privacyInfo;
    public static int agreeState;

    public static String getAppSeed(Context context) {
        try {
            return Strings.bytesToHex(MessageDigest.getInstance("MD5").digest(Strings.stringToBytes(context.getPackageName())));
        } catch (Exception e) {
            return "";
        }
    }
}
