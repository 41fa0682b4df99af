/*
 * Pairs a kind tag with an animated drawable, both fixed at construction.
 */
package app.resource;

import android.graphics.drawable.AnimatedImageDrawable;

public final class DrawableResource {
    public final int kind;
    public final AnimatedImageDrawable drawable;

    public DrawableResource(int kind, AnimatedImageDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
