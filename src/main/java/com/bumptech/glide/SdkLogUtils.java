/*
 * Holds blank-string tests, UTF-8 Base64 encoding, error forwarding to Logger, and a capped
 * log-file writer that takes its folder, limits and encoder from CacheSettings.
 */
package com.bumptech.glide;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.core.CacheSettings;
import app.core.Logger;

/**
 * The SDK's string, log and log-file helpers.
 */
public final class SdkLogUtils {
    public static void logError(String tag, String message, Throwable error) {
        Logger.error(tag, message, error);
    }

    /**
     * Writes one log file, encoded by the settings' pool, unless the folder would outgrow its
     * size or file-count limit.
     */
    public static void writeLogFile(String name, byte[] data, CacheSettings settings) throws Exception {
        File dir = settings.dir;
        dir.mkdirs();
        File[] files = dir.listFiles();
        long used = 0;
        // Only the folder's direct entries are counted, so both limits apply to its top level.
        for (File file : files) {
            used += file.length();
        }
        byte[] encoded = settings.encoder.process(data);
        // With 4 files totalling 900 bytes, maxCount 5 and maxSize 1000, 150 encoded bytes make
        // 1050, so nothing is written; the encoding runs before the check either way.
        if (files.length >= settings.maxCount || used + encoded.length > settings.maxSize) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(encoded);
        }
    }

    public static boolean isBlank(String text) {
        // trim strips every character up to the space character, so " \t" counts as blank.
        return text == null || text.trim().isEmpty();
    }

    public static String toBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean isNotBlank(String text) {
        return !TextUtils.isEmpty(text) && !isBlank(text);
    }
}
