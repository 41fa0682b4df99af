/*
 * Stores the caller's application context, not the caller itself, in a shared static field.
 */
package app.location;

import android.content.Context;

public final class ContextHolder {
    public static Context context;

    public static void init(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }
}
