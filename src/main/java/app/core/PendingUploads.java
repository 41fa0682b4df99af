/*
 * Reads every file in the settings cache directory as text, deletes each one after reading it, and
 * returns the texts in the order listFiles gives. A missing directory gives an empty list.
 */
package app.core;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.cache.CacheStore;

/**
 * The log files written earlier, read (as their stored text) and removed.
 */
public final class PendingUploads {
    public static List load() throws Exception {
        ArrayList<String> entries = new ArrayList<>();
        File dir = CacheStore.getSettings().dir;
        File[] files = dir != null ? dir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                // A read failure throws out of load. Files read before it are already deleted,
                // while that file and the ones after it stay in place.
                entries.add(Strings.bytesToString(Files.readAllBytes(file.toPath())));
                file.delete();
            }
        }
        return entries;
    }
}
