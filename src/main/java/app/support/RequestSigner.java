/*
 * Makes a millisecond timestamp, a SHA-256 signature and a device JSON for requests.
 */
package app.support;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;

import app.core.Strings;

/**
 * Signs SDK requests and builds the device block they carry.
 */
public final class RequestSigner {
    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** The hex SHA-256 of the package name, the timestamp and the signed text. */
    public static String sign(Context context, String timestamp, String text) {
        try {
            // The three parts are joined with colons, so package a.b, timestamp 123 and text x
            // hash "a.b:123:x"; any exception gives an empty string.
            return Strings.bytesToHex(MessageDigest.getInstance("SHA-256")
                    .digest(Strings.stringToBytes(context.getPackageName() + ":" + timestamp + ":" + text)));
        } catch (Exception e) {
            return "";
        }
    }

    public static JSONObject buildConfig(Context context, boolean navi) throws JSONException {
        // put returns the same object, so the chain fills one JSON object; os is stored as the
        // SDK_INT number, not as a string.
        return new JSONObject().put("pkg", context.getPackageName()).put("model", Build.MODEL)
                .put("os", Build.VERSION.SDK_INT).put("navi", navi);
    }

    public static byte[] encodeConfig(JSONObject config) {
        return Strings.stringToBytes(config.toString());
    }
}
