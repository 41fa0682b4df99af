/*
 * Tracks one-finger drags through the base detector's start and update callbacks and forwards them
 * to the MapDelegate behind the listener's GestureState owner. onGestureStart takes the down
 * events and the first move, which sends the begin message and sets inProgress; onGestureUpdate
 * then handles the following moves and the end. updateEvent keeps the centroid delta between the
 * current event and downEvent, the reference event, which moves forward after each handled step.
 * At begin, move and end the listener's GestureInfo gets phase 1, 2 or 3, always with gesture type
 * 3.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import gesture.GestureInfo;
import message.MoveGestureMessage;

/**
 * Turns one-finger drags into map messages: 100 at begin, 101 per move step, 102 at end. Each
 * carries the last event's position.
 */
public final class PanGestureDetector extends BaseGestureDetector {
    /**
     * Shared delta for steps where the pointer count changed. It must never be modified.
     */
    public static final PointF ZERO_POINT = new PointF();
    /**
     * These are the centroids of the latest event and of downEvent, recomputed on every
     * updateEvent.
     */
    public PointF currentPoint;
    public PointF previousPoint;
    /**
     * Running sum of every delta; nothing in this class sets it back to zero.
     */
    public final PointF translation = new PointF();
    /**
     * May point at the shared ZERO_POINT, so it is always replaced and never written into.
     */
    public PointF delta = new PointF();
    public final MapGestureListener listener;

    public PanGestureDetector(Context context, MapGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void onGestureStart(int action, int width, MotionEvent event, int height) {
        MapGestureListener target = this.listener;
        // Actions not listed here fall through the switch and are ignored.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.reset();
                // The framework may reuse the passed event, so a private copy is kept as the
                // reference for deltas.
                this.downEvent = MotionEvent.obtain(event);
                this.timeDelta = 0L;
                // The event is compared with its own copy here, so the first delta is zero.
                this.updateEvent(event);
                return;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The old copy is recycled before it is replaced, so no obtained event is left
                // behind.
                if (this.downEvent != null) {
                    this.downEvent.recycle();
                }

                // downEvent now has the added pointer, so the next updateEvent sees equal pointer
                // counts.
                this.downEvent = MotionEvent.obtain(event);
                this.updateEvent(event);
                return;
            }
            case MotionEvent.ACTION_MOVE: {
                // Throws NullPointerException right away if the listener is null, before any
                // settings are read.
                target.getClass();
                boolean scrollEnabled;
                try {
                    // Any failure in the settings lookup counts as scrolling disabled.
                    scrollEnabled = ((MapDelegate) target.owner.engine).uiSettings.scrollEnabled;
                } catch (Throwable e) {
                    Logger.logError("GLMapGestrureDetector", "onMoveBegin", e);
                    e.printStackTrace();
                    scrollEnabled = false;
                }
                if (scrollEnabled) {
                    GestureInfo info = target.gestureInfo;
                    info.phase = 1;
                    info.gestureType = 3;
                    // A fresh array for each phase keeps one phase from sharing coordinates with
                    // another.
                    info.location = new float[2];
                    info.location[0] = this.prevEvent.getX();
                    info.location[1] = this.prevEvent.getY();
                    MapDelegate engine = (MapDelegate) target.owner.engine;
                    engine.getClass();
                    // The begin message carries no movement, only a position, and
                    // MapDelegate.addGestureMessage ignores it because it acts only on 101.
                    engine.addGestureMessage(MoveGestureMessage.obtain(100, 0f, 0f, this.prevEvent.getX(), this.prevEvent.getY()));
                }
                // The gesture is marked in progress whatever scrollEnabled says. Each move checks
                // scrolling again.
                this.inProgress = true;
                return;
            }
        }
    }

    @Override
    public final void updateEvent(MotionEvent event) {
        super.updateEvent(event);
        MotionEvent prev = this.downEvent;
        this.currentPoint = BaseGestureDetector.centroid(event);
        this.previousPoint = BaseGestureDetector.centroid(prev);
        // When a finger is added or lifted, delta is zero and the reference is replaced, so the
        // centroid jump is not applied as movement.
        boolean pointerCountChanged = prev.getPointerCount() != event.getPointerCount();
        // With equal pointer counts, a centroid moving from (100, 200) to (103, 195) gives a delta
        // of (3, -5).
        this.delta = pointerCountChanged ? ZERO_POINT : new PointF(this.currentPoint.x - this.previousPoint.x,
                this.currentPoint.y - this.previousPoint.y);
        if (pointerCountChanged) {
            // The old reference is recycled just before it is replaced, so each copy is released
            // once.
            prev.recycle();
            this.downEvent = MotionEvent.obtain(event);
        }
        // translation keeps the sum of all deltas.
        this.translation.x += this.delta.x;
        this.translation.y += this.delta.y;
    }

    @Override
    public final void onGestureUpdate(MotionEvent event, int action) {
        MapGestureListener target = this.listener;
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // updateEvent runs before the pressure check, so translation grows even for moves
                // that are then ignored.
                this.updateEvent(event);
                // Moves count only while pressure stays above 67% of the start pressure. With
                // start 1.0 and current 0.6 the step is ignored and the reference event is kept.
                if (this.pressure / this.startPressure > 0.67F) {
                    // Multi-finger moves send no pan step and keep the reference event.
                    if (event.getPointerCount() > 1) {
                        return;
                    }

                    GestureState handler = target.owner;
                    // While the gesture is locked, no message is sent, but the reference still
                    // moves forward below.
                    if (!handler.gestureLocked) {
                        boolean canMove;
                        try {
                            // Moving needs scrolling enabled and the owner not dragging; a failure
                            // in the lookup counts as not movable.
                            canMove = ((MapDelegate) handler.engine).uiSettings.scrollEnabled && !handler.dragging;
                        } catch (Throwable e) {
                            Logger.logError("GLMapGestrureDetector", "onMove", e);
                            e.printStackTrace();
                            canMove = false;
                        }
                        if (canMove) {
                            GestureInfo info = target.gestureInfo;
                            info.phase = 2;
                            info.gestureType = 3;
                            info.location = new float[2];
                            info.location[0] = this.prevEvent.getX();
                            info.location[1] = this.prevEvent.getY();
                            MapDelegate engine = (MapDelegate) handler.engine;
                            engine.getClass();
                            float deltaX = this.delta.x;
                            float deltaY = this.delta.y;

                            // the first move step has to be larger before it counts
                            float threshold;
                            if (handler.moveCount == 0) {
                                threshold = 4f;
                            } else {
                                threshold = 1f;
                            }

                            // A step counts when either axis exceeds the threshold: a first step
                            // of 3 x 5 passes, 3 x 3 does not. The reference is not moved on
                            // return, so small steps add up until one passes.
                            if (!(Math.abs(deltaX) > threshold) && !(Math.abs(deltaY) > threshold)) {
                                return;
                            }

                            if (handler.moveCount == 0) {
                                // The engine animator stops before the first move message of a
                                // drag.
                                engine.animator.stop();
                            }

                            // The step carries the raw pixel delta, which MapDelegate.moveBy turns
                            // into degrees at the current scale. moveCount counts only steps that
                            // were sent, which also raises the threshold for later steps.
                            engine.addGestureMessage(MoveGestureMessage.obtain(101, deltaX, deltaY, this.prevEvent.getX(), this.prevEvent.getY()));
                            handler.moveCount++;
                        }
                    }

                    // The reference moves to this event after each handled step, so delta is per
                    // step, not from the gesture start.
                    this.downEvent.recycle();
                    this.downEvent = MotionEvent.obtain(event);
                    return;
                }

                return;
            }
            case MotionEvent.ACTION_CANCEL:
            // Cancel is handled exactly like a lift.
            case MotionEvent.ACTION_UP: {
                target.getClass();
                boolean scrollEnabled;
                try {
                    scrollEnabled = ((MapDelegate) target.owner.engine).uiSettings.scrollEnabled;
                } catch (Throwable e) {
                    Logger.logError("GLMapGestrureDetector", "onMoveEnd", e);
                    e.printStackTrace();
                    scrollEnabled = false;
                }
                if (scrollEnabled) {
                    GestureInfo info = target.gestureInfo;
                    info.phase = 3;
                    info.gestureType = 3;
                    info.location = new float[2];
                    info.location[0] = this.prevEvent.getX();
                    info.location[1] = this.prevEvent.getY();
                    GestureState handler = target.owner;
                    MapDelegate engine = (MapDelegate) handler.engine;
                    engine.getClass();
                    // End notification 5 is sent only if at least one move step was sent.
                    if (handler.moveCount > 0) {
                        engine.notifyGestureEnd(5);
                    }

                    // By this point notifyGestureEnd has already drawn and reported the camera at
                    // rest, and the end message that follows is ignored by addGestureMessage.
                    engine.addGestureMessage(MoveGestureMessage.obtain(102, 0f, 0f, this.prevEvent.getX(), this.prevEvent.getY()));
                }
                // reset runs whether or not scrolling is enabled.
                this.reset();
                return;
            }
        }
    }
}
