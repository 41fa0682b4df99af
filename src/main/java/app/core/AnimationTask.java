package app.core;

/**
 * A camera animation, advanced one frame per step.
 */
public abstract class AnimationTask {
    public boolean finished;

    public abstract void step();
}
