/*
 * Extends the fling settings with a centre and a focus point held as integer pairs.
 */
package app.animation;

/**
 * A fling around a given centre of the view.
 */
public final class FlingConfig extends FlingParams {
    public int centerX;
    public int centerY;
    public int focusX;
    public int focusY;
}
