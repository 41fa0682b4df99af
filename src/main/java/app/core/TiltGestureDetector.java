/*
 * Detects a two-finger vertical drag and turns the movement of the pointers' centroid into map
 * tilt steps. A gesture starts when a second pointer goes down and the multi-touch base does not
 * report it as sloppy, and the listener hears about it through onHoverBegin and onHoverEnd. On
 * each move, updateEvent computes how far the centroid has shifted since downEvent. If the
 * pressure has held up, that shift is checked for a steady vertical drag and, once tilting, sent
 * to the map engine as gesture messages. downEvent is then replaced, so each step measures only
 * new movement.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import amap.config.ConfigManager;
import app.engine.EngineCallback;
import gesture.GestureInfo;
import app.gesture.GestureMessage;

public final class TiltGestureDetector extends MultiTouchGestureDetector {
    public PointF focusPrevious;
    /**
     * Centroid shift from downEvent to the latest event, or ZERO_POINT when their pointer counts
     * differ.
     */
    public PointF delta;
    public PointF focusCurrent;
    public boolean sloppy;
    public final ConfigManager listener;
    /**
     * Shared instance that delta can point to, so it must only ever be read.
     */
    public static final PointF ZERO_POINT = new PointF();
    /**
     * Adds up every delta. The reset here leaves it untouched, so it keeps summing from one
     * gesture to the next.
     */
    public final PointF totalDelta;

    public TiltGestureDetector(Context context, ConfigManager configManager) {
        super(context);
        this.totalDelta = new PointF();
        this.delta = new PointF();
        this.listener = configManager;
    }

    @Override
    public final void onGestureStart(int action, int width, MotionEvent motionEvent, int height) {
        ConfigManager configManager = this.listener;
        // Only ACTION_POINTER_DOWN opens a gesture, and ACTION_MOVE only re-checks one that began
        // sloppy; every other action is ignored.
        if (action != MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                // reset clears anything left from an earlier gesture before the new downEvent is
                // taken, which updateEvent then relies on.
                reset();
                super.downEvent = MotionEvent.obtain(motionEvent);
                super.timeDelta = 0;
                updateEvent(motionEvent);
                this.sloppy = isSloppyGesture(motionEvent, width, height);
                if (!this.sloppy) {
                    configManager.onHoverBegin(this);
                    super.inProgress = true;
                    return;
                }
                return;
            }
            return;
        }
        // A sloppy start can become valid once the fingers move; the gesture then begins here and
        // keeps the original downEvent.
        if (this.sloppy) {
            this.sloppy = isSloppyGesture(motionEvent, width, height);
            if (!this.sloppy) {
                configManager.onHoverBegin(this);
                super.inProgress = true;
            }
        }
    }

    @Override
    public final void updateEvent(MotionEvent motionEvent) {
        super.updateEvent(motionEvent);
        MotionEvent currentEvent = super.downEvent;
        this.focusCurrent = BaseGestureDetector.centroid(motionEvent);
        // focusPrevious is the centroid at downEvent, not at prevEvent.
        this.focusPrevious = BaseGestureDetector.centroid(currentEvent);
        // A changed pointer count, such as two fingers becoming three, makes the two centroids
        // incomparable, so no shift is taken.
        if (currentEvent.getPointerCount() != motionEvent.getPointerCount()) {
            this.delta = ZERO_POINT;
        } else {
            this.delta = new PointF(this.focusCurrent.x - this.focusPrevious.x,
                    this.focusCurrent.y - this.focusPrevious.y);
        }
        this.totalDelta.x = this.totalDelta.x + this.delta.x;
        this.totalDelta.y = this.totalDelta.y + this.delta.y;
    }

    @Override
    public final void onGestureUpdate(MotionEvent motionEvent, int action) {
        ConfigManager configManager = this.listener;
        if (action != MotionEvent.ACTION_MOVE) {
            // Cancel and pointer-up both end the gesture, and onHoverEnd is sent only when the
            // start was not sloppy, the same condition under which onHoverBegin was sent.
            if (action == MotionEvent.ACTION_CANCEL) {
                if (!this.sloppy) {
                    configManager.onHoverEnd(this);
                }
                reset();
                return;
            }
            if (action == MotionEvent.ACTION_POINTER_UP) {
                updateEvent(motionEvent);
                if (!this.sloppy) {
                    configManager.onHoverEnd(this);
                }
                reset();
                return;
            }
            return;
        }
        updateEvent(motionEvent);
        // A move is handled only while pressure stays above 67% of the starting pressure. With a
        // start of 0.9 and a current value of 0.5 the ratio is 0.56, so the move is skipped,
        // downEvent stays, and the shift keeps growing.
        if (super.pressure / super.startPressure > 0.67f) {
            GestureInfo info = (GestureInfo) configManager.payload;
            info.phase = 2;
            info.gestureType = 6;
            // The reported location is the latest event's first pointer.
            info.location = new float[]{super.prevEvent.getX(), super.prevEvent.getY()};
            boolean tiltEnabled;
            // A failure reading the settings is logged and treated as tilt being off.
            try {
                tiltEnabled = ((MapDelegate) ((GestureState) configManager.delegate).engine).settings.tiltEnabled;
            } catch (Throwable th) {
                Logger.error("GLMapGestrureDetector", "onHove", th);
                th.printStackTrace();
                tiltEnabled = false;
            }
            if (tiltEnabled) {
                GestureState gestureState = (GestureState) configManager.delegate;
                // With more than three touches the method returns early, which also leaves
                // downEvent unchanged.
                if (gestureState.touchCount > 3) {
                    return;
                }
                float dx = this.delta.x;
                float dy = this.delta.y;
                // firstPointerDx and the related values come from MultiTouchGestureDetector. If
                // both pointers moved +15 in y while the centroid moved dy 15 and dx 3, tilting
                // starts.
                if (!gestureState.tilting) {
                    PointF first = new PointF(firstPointerDx, firstPointerDy);
                    PointF second = new PointF(secondPointerDx, secondPointerDy);
                    // both pointers moved the same vertical way while the focus moved mostly vertically
                    if ((first.y > 10.0f && second.y > 10.0f || first.y < -10.0f && second.y < -10.0f)
                            && Math.abs(dy) > 10.0f && Math.abs(dx) < 10.0f) {
                        ((GestureState) configManager.delegate).tilting = true;
                    }
                }
                GestureState currentState = (GestureState) configManager.delegate;
                if (currentState.tilting) {
                    currentState.tilting = true;
                    // Six units of vertical centroid travel make one tilt unit, and steps of
                    // magnitude 1 or less are dropped. dy 15 sends 2.5 with code 101, while dy 5
                    // gives 0.83 and sends nothing.
                    float tiltStep = dy / 6.0f;
                    if (Math.abs(tiltStep) > 1.0f) {
                        EngineCallback engineCallback = ((GestureState) configManager.delegate).engine;
                        GestureMessage message = GestureMessage.create(tiltStep, 101);
                        ((MapDelegate) engineCallback).addGestureMessage(message);
                        ((GestureState) configManager.delegate).tiltCount = ((GestureState) configManager.delegate).tiltCount + 1;
                        ((GestureState) configManager.delegate).flingLocked = true;
                    }
                }
            }
            // Rebasing downEvent makes the next delta relative to this event, and recycling
            // releases the old copy.
            super.downEvent.recycle();
            super.downEvent = MotionEvent.obtain(motionEvent);
        }
    }

    @Override
    public final void reset() {
        // Also clears sloppy, so the next pointer-down re-evaluates from scratch.
        super.reset();
        this.sloppy = false;
    }

}
