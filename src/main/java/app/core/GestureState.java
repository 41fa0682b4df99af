/*
 * Routes map touches to tilt, pan and two-finger-tap detectors and to a platform GestureDetector,
 * all built in the constructor. Each detector's listener receives this object, so the listeners
 * read and update the counters and flags kept here. One delegate serves as both engine and
 * callback.
 */
package app.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import amap.config.ConfigManager;
import app.engine.EngineCallback;

/**
 * The gesture owner: the engine it drives, its detectors, and the touch state they share.
 */
public class GestureState {
    public EngineCallback engine;
    public EngineCallback callback;
    public int touchCount;
    public int tiltCount;
    public int pinching;
    public int rotating;
    public int panning;
    /** 1 while the map takes taps and presses */
    public int mode = 1;
    public int moveCount;
    public boolean tilting;
    public boolean hoverActive;
    public boolean dragging;
    public boolean flingLocked;
    public boolean pending;
    public boolean gestureLocked;
    public GestureDetector detector;
    public TiltGestureDetector tiltDetector;
    public PanGestureDetector panDetector;
    public TwoFingerTapDetector zoomOutDetector;

    public GestureState(Context context, MapDelegate delegate) {
        // Both fields hold the same delegate; onTouchEvent casts engine back to MapDelegate to
        // read the view size, so engine must remain a MapDelegate.
        engine = delegate;
        callback = delegate;
        detector = new GestureDetector(context, new GestureHandler(this));
        tiltDetector = new TiltGestureDetector(context, new ConfigManager(this));
        panDetector = new PanGestureDetector(context, new MapGestureListener(this));
        zoomOutDetector = new TwoFingerTapDetector(context, new MapGestureListener(this));
    }

    /**
     * Hands a touch of the map to every detector; a new touch starts with no moves, tilt or fling lock.
     */
    public boolean onTouchEvent(MotionEvent event) {
        MapDelegate delegate = (MapDelegate) engine;
        // Resets happen only on the first finger down, so move and tilt counts build up over the
        // whole gesture until the next touch.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            moveCount = 0;
            tiltCount = 0;
            tilting = false;
            flingLocked = false;
            pending = false;
        }
        // Set before the detectors run, so their listeners see the current pointer count.
        touchCount = event.getPointerCount();
        tiltDetector.onTouchEvent(event, delegate.width, delegate.height);
        panDetector.onTouchEvent(event, delegate.width, delegate.height);
        zoomOutDetector.onTouchEvent(event, delegate.width, delegate.height);
        detector.onTouchEvent(event);
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
