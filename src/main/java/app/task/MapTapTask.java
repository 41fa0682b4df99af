/*
 * Defers one map event: it captures the delegate, an event code and the motion event, and on run
 * posts the event code to the delegate.
 */
package app.task;

import android.view.MotionEvent;

import app.core.MapDelegate;

/**
 * Posted for a tap on the bare map: it hands the map the tap event.
 */
public final class MapTapTask implements Runnable {
    public final int event;
    public final MapDelegate overlay;
    public final MotionEvent motionEvent;

    public MapTapTask(int event, MapDelegate overlay, MotionEvent motionEvent) {
        this.event = event;
        this.overlay = overlay;
        this.motionEvent = motionEvent;
    }

    @Override
    public void run() {
        overlay.postEvent(event);
    }
}
