/*
 * Holds a map's context and a reference to its engine.
 */
package app.core;

import android.content.Context;

import java.lang.ref.Reference;

public class MapHolder {
    public Context context;
    public Reference<?> engineRef;
}
