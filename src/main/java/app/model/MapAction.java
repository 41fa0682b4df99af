/*
 * Two mutable fields, zero scale and a null anchor by default.
 */
package app.model;

import android.graphics.Point;

/**
 * A camera change: zoom by scale levels around anchor, or around the centre when anchor is null.
 */
public class MapAction {
    public float scale;
    public Point anchor;
}
