/*
 * Stores each setting as a UTF-8 file named by its key, and callers never see a failure.
 */
package app.auth;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Keeps a value in a file of its own, named by its key, in the app's files.
 */
public final class SettingsWriter {
    public static void write(Context context, String key, String value) {
        // Opening the stream truncates the file, so only the latest value remains; every
        // exception, including one from a null value, is logged and not thrown.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), key))) {
            out.write(value.getBytes("UTF-8"));
        } catch (Exception e) {
            Logger.error("SettingsWriter", "write", e);
        }
    }
}
