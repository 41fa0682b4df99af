/*
 * Gives the active network info, logs warnings and decrypts data with a 16-byte key.
 */
package com.bumptech.glide;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import app.core.Encoder;

public final class SdkUtils {
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives null instead of throwing.
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * Decrypts data (AES/CBC) under the key's first 16 bytes, with a zero IV.
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        // Arrays.copyOf pads a key shorter than 16 bytes with zero bytes, so no length check fails
        // here.
        return Encoder.decrypt(Arrays.copyOf(key, 16), data, new byte[16]);
    }
}
