package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public final class TwoFingerTapDetector extends
        MultiTouchGestureDetector {
    /**
     * Shared by all detectors. lastDelta may point at it, and only reset writes into lastDelta,
     * always with zeros.
     */
    public static final PointF ZERO = new PointF();
    /**
     * the total delts of x and y.
     */
    public final PointF totalDelta = new PointF();

    /**
     * Set while a pointer lies in the edge slop; such a press is not taken as a tap.
     */
    public boolean sloppy;
    public final MapGestureListener callback;
    public PointF currentPoint;
    public PointF previousPoint;
    public PointF lastDelta = new PointF();

    public TwoFingerTapDetector(Context context, MapGestureListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public final void onGestureStart(int action, int width,
            MotionEvent motionEvent, int height) {
        switch (action) {
        // Both fingers press.
        case MotionEvent.ACTION_POINTER_DOWN:
            reset();
            // updateEvent reads downEvent, so it must be set before the call below. obtain keeps a
            // copy, because the framework may recycle the passed event.
            this.downEvent = MotionEvent.obtain(motionEvent);
            this.timeDelta = 0L;
            updateEvent(motionEvent);
            sloppy = isSloppyGesture(motionEvent, width, height);
            // Only a press that isSloppyGesture did not find at the edge is tracked for a possible
            // double tap.
            if (!sloppy) {
                inProgress = true;
            }
            break;
        default:
            break;
        }
    }

    @Override
    public final void updateEvent(MotionEvent motionEvent) {
        super.updateEvent(motionEvent);
        MotionEvent ev = this.downEvent;
        this.currentPoint = BaseGestureDetector.centroid(motionEvent);
        this.previousPoint = BaseGestureDetector.centroid(ev);
        // A finger joining or leaving moves the centroid without real motion, so that step adds no
        // delta.
        if (this.downEvent.getPointerCount() != motionEvent.getPointerCount()) {
            this.lastDelta = ZERO;
        } else {

            PointF cur = this.currentPoint;
            PointF prev = this.previousPoint;
            // For example, a centroid of (120, 80) against (100, 90) gives a delta of (20, -10).
            this.lastDelta = new PointF(cur.x - prev.x, cur.y - prev.y);
        }
        PointF delta = this.lastDelta;
        this.totalDelta.x += delta.x;
        this.totalDelta.y += delta.y;
    }

    @Override
    public final void onGestureUpdate(MotionEvent motionEvent, int action) {

        switch (action) {
        case MotionEvent.ACTION_POINTER_UP:
            updateEvent(motionEvent);
            // The double-tap check runs only when no movement was reported. Both paths reset
            // afterwards.
            if (!sloppy) {
                doubleTap();
            }
            reset();
            break;
        case MotionEvent.ACTION_CANCEL:
            reset();
            break;
        default:
            break;
        }
    }

    /**
     * Any failure while reading the zoom setting is logged and ends the tap handling.
     */
    private void doubleTap() {
        boolean zoomEnabled;
        try {
            zoomEnabled = ((MapDelegate) callback.owner.engine).gesture.zoomEnabled;
        } catch (Throwable e) {
            Logger.error("GLMapGestrureDetector", "onZoomOut", e);
            e.printStackTrace();
            return;
        }
        // Little movement and a short press count as a double tap
        if (zoomEnabled && Math.abs(totalDelta.x) <= 10
                && Math.abs(totalDelta.y) <= 10
                && timeDelta < 200L) {
            callback.owner.pending = true;
            callback.gestureInfo.phase = 2;
            callback.gestureInfo.gestureType = 2;
            callback.gestureInfo.location = new float[] {
                    prevEvent.getX(), prevEvent.getY()
            };

            ((MapDelegate) callback.owner.engine).setState(4);

            // Zoom out one level only while the zoom level is above 3
            MapDelegate delegate = (MapDelegate) callback.owner.engine;
            if (delegate.ready) {
                // The zoom is truncated, so 3.9 counts as 3 and does not zoom out.
                int zoom = (int) delegate.getZoom();
                if (zoom > 3) {
                    try {
                        ClickAction zoomOut = new ClickAction(1);
                        zoomOut.value = -1.0F;
                        delegate.applyAction(zoomOut);
                    } catch (Throwable e) {
                        Logger.error("AMapDelegateImp", "onDoubleTap",
                                e);
                        e.printStackTrace();
                    }
                    // refresh runs even when applyAction threw.
                    delegate.refresh();
                }
            }
        }
    }

    @Override
    public final void reset() {
        super.reset();
        // Clears the totals so the next gesture starts from zero.
        sloppy = false;
        this.totalDelta.x = 0.0F;
        this.lastDelta.x = 0.0F;
        this.totalDelta.y = 0.0F;
        this.lastDelta.y = 0.0F;
    }
}
