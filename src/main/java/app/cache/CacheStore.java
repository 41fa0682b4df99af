/*
 * Shares one CacheSettings instance and fills any settings object with its directory, limits and
 * version.
 */
package app.cache;

import android.content.Context;

import java.io.File;

import app.core.CacheSettings;

public final class CacheStore {
    private static final CacheSettings SETTINGS = new CacheSettings();

    public static CacheSettings getSettings() {
        return SETTINGS;
    }

    public static void configure(Context context, CacheSettings settings, String dirName, int maxCount, int maxSize, String version) {
        // The directory is only named here, not created; maxSize widens from int to long.
        settings.dir = new File(context.getFilesDir(), dirName);
        settings.maxCount = maxCount;
        settings.maxSize = maxSize;
        settings.version = version;
    }
}
