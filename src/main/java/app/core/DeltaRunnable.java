/*
 * Runnable that delivers one captured float to the listener reached through the target's owner, so
 * the value can be posted and run later.
 */
package app.core;

public final class DeltaRunnable implements Runnable {
    public final FloatDispatcher target;
    public final float delta;

    public DeltaRunnable(FloatDispatcher target, float delta) {
        this.target = target;
        this.delta = delta;
    }

    @Override
    public final void run() {
        this.target.owner.listener.onValue(this.delta);
    }
}
