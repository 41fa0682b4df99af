/*
 * Builds a snapshot of the application context, with the package name as its key.
 */
package app.auth;

import android.content.Context;

/**
 * The application context and the key the app's sign-in token is kept under.
 */
public final class ContextInfo {
    public Context context;
    public String key;

    public static ContextInfo get(Context context) {
        ContextInfo info = new ContextInfo();
        // Each call returns a new object and nothing is cached between calls.
        info.context = context.getApplicationContext();
        info.key = info.context.getPackageName();
        return info;
    }
}
