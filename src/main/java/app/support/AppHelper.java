/*
 * Gives a fixed info-window background and one raw value from the SDK's private preferences.
 */
package app.support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class AppHelper {
    /**
     * The info window's background: a plain white placeholder.
     */
    public static Drawable loadInfoWindowBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    /**
     * A value the SDK keeps in its common preferences, or null.
     */
    public static Object getPreference(Context context, String key) {
        // getAll holds values of every stored type, so the caller gets whatever was saved under
        // key, or null when it is absent.
        return context.getSharedPreferences("open_common", Context.MODE_PRIVATE).getAll().get(key);
    }
}
