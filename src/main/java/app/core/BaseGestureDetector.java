/*
 * Base for multi-pointer gesture detectors. It keeps copies of the first and the latest
 * MotionEvent of a gesture and derives elapsed time and pressure from them. onTouchEvent masks the
 * action and passes it to onGestureStart until a subclass sets inProgress, and to onGestureUpdate
 * after that. A subclass must store downEvent before it calls updateEvent. reset recycles both
 * stored events and clears inProgress.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {
    public int pointerUpCount = 0;
    public int pointerDownCount = 0;
    public final Context context;
    public float pressure;
    public long timeDelta;
    public MotionEvent downEvent;
    public float startPressure;
    public MotionEvent prevEvent;
    public boolean inProgress;

    public abstract void onGestureStart(int action, int width, MotionEvent motionEvent, int height);

    public abstract void onGestureUpdate(MotionEvent motionEvent, int action);

    public BaseGestureDetector(Context context) {
        this.context = context;
    }

    /**
     * Averages the coordinates of every pointer in the event, so pointers at (0,0) and (10,20)
     * give a centroid of (5,10).
     */
    public static PointF centroid(MotionEvent motionEvent) {
        int pointerCount = motionEvent.getPointerCount();
        float sumX = 0.0f;
        float sumY = 0.0f;
        for (int i = 0; i < pointerCount; i++) {
            sumX += motionEvent.getX(i);
            sumY += motionEvent.getY(i);
        }
        return new PointF(sumX / ((float) pointerCount), sumY / ((float) pointerCount));
    }

    /**
     * downEvent must already be set, because its time and pressure are read here. The old
     * prevEvent is recycled before its replacement is taken. timeDelta is measured from the start
     * of the gesture: an event at 1200 ms after a down at 1000 ms gives 200. Each pressure is read
     * at its own event's action index.
     */
    public void updateEvent(MotionEvent motionEvent) {
        MotionEvent startEvent = this.downEvent;
        MotionEvent previous = this.prevEvent;
        if (previous != null) {
            previous.recycle();
            this.prevEvent = null;
        }
        // obtain takes a copy because the event passed in belongs to the caller and may be reused
        // after dispatch.
        this.prevEvent = MotionEvent.obtain(motionEvent);
        this.timeDelta = motionEvent.getEventTime() - startEvent.getEventTime();
        this.pressure = motionEvent.getPressure(motionEvent.getActionIndex());
        this.startPressure = startEvent.getPressure(startEvent.getActionIndex());
    }

    public void reset() {
        MotionEvent startEvent = this.downEvent;
        if (startEvent != null) {
            startEvent.recycle();
            this.downEvent = null;
        }
        MotionEvent previous = this.prevEvent;
        if (previous != null) {
            previous.recycle();
            this.prevEvent = null;
        }
        this.inProgress = false;
    }

    public final void onTouchEvent(MotionEvent motionEvent, int width, int height) {
        // Masking drops the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // whichever pointer caused them.
        int actionMasked = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (!this.inProgress) {
            onGestureStart(actionMasked, width, motionEvent, height);
        } else {
            onGestureUpdate(motionEvent, actionMasked);
        }
    }
}
