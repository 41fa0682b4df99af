/*
 * Mutable holder of an overlay's drawing values; every field starts at zero or null until it is
 * set.
 */
package app.core;

import android.graphics.Bitmap;

/**
 * How an overlay image is drawn: background, bitmap in width x height, and border.
 */
public final class OverlayStyle {
    public int backgroundColor;
    public int borderColor;
    public float borderWidth;
    public Bitmap bitmap;
    public int width;
    public int height;
}
