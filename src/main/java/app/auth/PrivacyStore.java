/*
 * Stores a string in encrypted, Base64-encoded form under settingsKey, in up to three places
 * chosen by flag bits. getInstance keeps one store per process. Building the store also creates a
 * CallbackHandler, on the main looper when the current thread has none. A save called on the main
 * thread hands its work to a SaveThread; a save on any other thread encrypts and writes directly.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import app.core.SaveThread;
import app.handler.CallbackHandler;

public final class PrivacyStore {
    public static PrivacyStore instance;

    /**
     * Name of the shared preferences file, decoded once when the class loads.
     */
    public static final String sharedPrefsName = ByteUtils.decode("SU2hhcmVkUHJlZmVyZW5jZUFkaXU");

    /**
     * The same key is used for every storage target.
     */
    public String settingsKey;
    public final Context context;

    public PrivacyStore(Context context) {
        this.context = context.getApplicationContext();
        if (Looper.myLooper() == null) {
            new CallbackHandler(Looper.getMainLooper(), this);
        } else {
            new CallbackHandler(this);
        }
    }

    /**
     * Double-checked creation: the first caller's context builds the instance, and contexts passed
     * by later callers are ignored.
     */
    public static PrivacyStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PrivacyStore.class) {
                if (instance == null) {
                    instance = new PrivacyStore(context);
                }
            }
        }
        return instance;
    }

    public final synchronized void save(String data, int flags) {
        // Main-thread calls pass the data, the flags and the value 1 to a SaveThread, so no
        // encryption or storage happens on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new SaveThread(data, flags, 1, this).start();
        } else {
            String stored = null;
            try {
                byte[] encrypted = Crypto.encrypt(data.getBytes("UTF-8"));
                stored = Base64Util.encode(encrypted);
            } catch (Throwable th) {
                stored = null;
            }
            if (!TextUtils.isEmpty(stored)) {
                // flags select the targets: 1 system settings, 16 settings writer, 256 shared preferences
                if ((flags & 1) > 0) {
                    try {
                        Settings.System.putString(context.getContentResolver(), settingsKey, stored);
                    } catch (Exception e) {
                    }
                }
                if ((flags & 16) > 0) {
                    SettingsWriter.write(context, settingsKey, stored);
                }
                // For example, flags 257 write to system settings and to shared preferences, but
                // skip the settings writer.
                if ((flags & 256) > 0) {
                    SharedPreferences prefs = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(settingsKey, stored);
                    editor.apply();
                }
            }
        }
    }
}
