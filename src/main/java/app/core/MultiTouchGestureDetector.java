/*
 * Extends the base detector's event tracking with per-pointer offsets for two-finger gestures:
 * each updateEvent records how far pointers 0 and 1 have moved since downEvent. isSloppyGesture
 * tests the first two pointers against the system edge slop for a view of the given size.
 */
package app.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A two-finger gesture base: tracks how far the first two pointers moved since the down event and
 * calls a gesture sloppy while either pointer lies in the view's edge slop.
 */
public abstract class MultiTouchGestureDetector extends BaseGestureDetector {
    public float firstPointerDx;
    public float firstPointerDy;
    public float secondPointerDx;
    public float secondPointerDy;

    public MultiTouchGestureDetector(Context context) {
        super(context);
    }

    @Override
    public void updateEvent(MotionEvent motionEvent) {
        super.updateEvent(motionEvent);
        MotionEvent start = downEvent;
        // The offsets are updated only when both events have two or more pointers; otherwise they
        // keep their earlier values.
        if (start.getPointerCount() > 1 && motionEvent.getPointerCount() > 1) {
            firstPointerDx = motionEvent.getX(0) - start.getX(0);
            firstPointerDy = motionEvent.getY(0) - start.getY(0);
            secondPointerDx = motionEvent.getX(1) - start.getX(1);
            secondPointerDy = motionEvent.getY(1) - start.getY(1);
        }
    }

    public boolean isSloppyGesture(MotionEvent motionEvent, int width, int height) {
        float slop = ViewConfiguration.get(context).getScaledEdgeSlop();
        for (int i = 0; i < Math.min(2, motionEvent.getPointerCount()); i++) {
            float x = motionEvent.getX(i);
            float y = motionEvent.getY(i);
            // With a slop of 24 and width 1080, a pointer at x 10 or x 1060 makes the gesture
            // sloppy.
            if (x < slop || y < slop || x > width - slop || y > height - slop) {
                return true;
            }
        }
        return false;
    }
}
