/*
 * Advances a fling by one 16 ms frame per step, refreshing the map once the last frame is done.
 * prepare must run before step, because step reaches the map engine through the stored state.
 */
package app.animation;

import com.autonavi.base.ae.gmap.GLMapState;

import app.core.AnimationTask;
import app.core.MapDelegate;

/**
 * A fling: the map keeps moving with the finger's velocity, slowing to rest over the duration.
 */
public class FlingParams extends AnimationTask {
    static final int FRAME_MS = 16;
    public boolean cancelled;
    public int duration;
    public EaseParams interpolator;
    public float velocityX;
    public float velocityY;
    public GLMapState state;
    int elapsed;

    public void prepare(GLMapState mapState) {
        state = mapState;
    }

    @Override
    public void step() {
        if (cancelled || finished) {
            return;
        }
        // Each frame moves by the gain in eased progress, so the frames add up to exactly velocity
        // times seconds. Example: duration 160 and velocity 1000 give 160 in total, and with
        // linear easing each of the 10 frames moves 16.
        float from = interpolator.apply((float) elapsed / duration);
        // Clamping keeps the last frame from overshooting: with duration 40, elapsed goes 16, 32,
        // 40.
        elapsed = Math.min(duration, elapsed + FRAME_MS);
        float part = interpolator.apply((float) elapsed / duration) - from;
        // the whole fling covers velocity times the duration
        float seconds = duration / 1000f;
        ((MapDelegate) state.engine.e).moveBy(velocityX * seconds * part, velocityY * seconds * part);
        finished = elapsed >= duration;
        if (finished) {
            ((MapDelegate) state.engine.e).refresh();
        }
    }
}
