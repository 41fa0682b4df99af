/*
 * Reads or writes one value in a private preference file chosen by name.
 */
package app.support;

import android.content.Context;

/**
 * Reads and writes one value in a named preference file.
 */
public final class PrefsUtil {
    public static Object get(Context context, String name, String key, Object defValue) {
        Object value = context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().get(key);
        // A missing key gives defValue; a stored value of any type is returned as it is.
        return value != null ? value : defValue;
    }

    public static void put(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
