/*
 * Holds EGL query arrays; numConfigs is a one-element out-parameter that the query fills.
 */
package app.core;

import android.content.Context;

/**
 * One EGL config query: its attribute list and the number of configs that match.
 */
public final class ConfigQuery {
    public int[] attribs;
    public int[] numConfigs = new int[1];

    /**
     * One lock for the whole app, whatever context of it is given.
     */
    public static Object getLock(Context context) {
        // The application context is one object per process, so every context of the app yields
        // the same lock.
        return context.getApplicationContext();
    }
}
