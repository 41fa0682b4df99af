/*
 * Keeps the largest frame count requested; a smaller request never lowers it.
 */
package app.core;

/**
 * How many frames the map still wants drawn.
 */
public final class RenderThrottle {
    public int frames;

    public void request(int count) {
        frames = Math.max(frames, count);
    }
}
