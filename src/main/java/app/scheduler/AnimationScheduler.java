/*
 * frames runs only when it is set, so an enqueue before frames is assigned just stores the task;
 * stop clears the task but leaves frames alone.
 */
package app.scheduler;

import app.core.AnimationTask;

/**
 * Holds the camera animation that runs; a new one replaces it and starts the map's frames.
 */
public final class AnimationScheduler {
    public AnimationTask task;
    public Runnable frames;

    public void enqueue(AnimationTask animation) {
        task = animation;
        if (frames != null) {
            frames.run();
        }
    }

    public void stop() {
        task = null;
    }
}
