package app.scheduler;

import app.core.AnimationTask;

/**
 * Holds the camera animation that runs; a new one replaces it.
 */
public final class AnimationScheduler {
    public AnimationTask task;

    public void enqueue(AnimationTask animation) {
        task = animation;
    }

    public void stop() {
        task = null;
    }
}
