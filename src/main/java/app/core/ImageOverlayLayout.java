/*
 * LinearLayout that holds an engine callback, a visibility flag, bitmaps for normal, pressed,
 * focused, disabled, selected and overlay states, and an ImageView. The constructor only passes
 * the context on, so every field starts as null or false.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.engine.EngineCallback;

public final class ImageOverlayLayout extends LinearLayout {
    public EngineCallback controller;
    public boolean visible;
    public Bitmap normalBitmap;
    public Bitmap pressedBitmap;
    public Bitmap focusedBitmap;
    public Bitmap disabledBitmap;
    public Bitmap selectedBitmap;
    public Bitmap overlayBitmap;
    public ImageView imageView;

    public ImageOverlayLayout(Context ctx) {
        super(ctx);
    }
}
