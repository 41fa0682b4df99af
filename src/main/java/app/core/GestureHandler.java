/*
 * Turns single-finger gesture callbacks from the detector in owner into map work on the
 * MapDelegate reached through owner.callback, recording each one in gestureInfo first. A double
 * tap followed by a vertical drag becomes a zoom sequence: command 100 on down, 101 steps while
 * moving, then 102. A quick double tap without dragging applies one ClickAction zoom instead.
 * Flings are clamped and queued as eased animations, a long press either lifts a marker for
 * dragging or notifies long-click listeners, and a confirmed tap is offered to markers, then
 * overlays, then posted as a MapTapTask.
 */
package app.core;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.GLMapState;
import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;
import com.autonavi.base.amap.mapcore.FPoint;

import java.util.List;

import gesture.GestureInfo;
import app.scheduler.AnimationScheduler;
import app.animation.EaseParams;
import app.animation.FlingConfig;
import app.animation.FlingParams;
import app.command.MapCommand;
import app.model.MapAction;
import app.geo.GeoPoint;
import app.support.ProjectionUtil;
import app.map.model.NamedBase;
import app.map.model.MarkerHolder;
import app.listener.DragListenerKey;
import app.listener.MapListenerKey;
import app.task.MapTapTask;

/**
 * Maps Android gesture callbacks onto commands for the MapDelegate in owner.callback. gestureInfo
 * keeps the last event: kind 1 down, 2 move, 3 end; code 9 double tap, 3 fling, 7 press, 8 single
 * tap.
 */
public final class GestureHandler implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    /**
     * Shared gesture state: its detector, callback, mode, dragging flag and pinch, rotate and pan
     * counters are read and written by every callback here.
     */
    public final GestureState owner;
    /**
     * Highest pointer count seen in the current double tap. onDoubleTap sets it and
     * onDoubleTapEvent only ever raises it, so a second finger at any point stops the drag zoom
     * until the next double tap.
     */
    public int pointerCount;
    /**
     * Y of the last move that was sent as a zoom step. It moves only when a step is sent, so small
     * moves add up until they pass the 20 px threshold.
     */
    public float lastY;

    public final GestureInfo gestureInfo;

    /**
     * Uptime in milliseconds at the double tap's ACTION_DOWN, compared on ACTION_UP to spot a
     * quick tap.
     */
    public long lastTapTime;

    public GestureHandler(GestureState gestureState) {
        owner = gestureState;
        pointerCount = 0;
        lastY = 0.0f;
        gestureInfo = new GestureInfo(1);
        lastTapTime = 0;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        GestureState state = owner;
        // Long press is turned off so holding the second tap can drag-zoom without also firing
        // onLongPress. The final event in onDoubleTapEvent turns it back on. Returning false
        // leaves the events to onDoubleTapEvent.
        state.detector.setIsLongpressEnabled(false);
        pointerCount = e.getPointerCount();
        state.getClass();
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        // Keeping the maximum means a finger added mid-gesture makes the check below fail for
        // every later event of this sequence.
        if (pointerCount < e.getPointerCount()) {
            pointerCount = e.getPointerCount();
        }
        // The low byte is the action without the pointer index.
        int action = e.getAction() & MotionEvent.ACTION_MASK;
        if (pointerCount == 1) {
            try {
                // With zoom off the event is not consumed. If reading the settings throws, the
                // error is logged and the gesture goes on as if zoom were on.
                if (!((MapDelegate) owner.callback).settings.zoomEnabled) {
                    return false;
                }
            } catch (Throwable throwable) {
                Logger.logError("GLMapGestrureDetector", "onDoubleTapEvent", throwable);
                throwable.printStackTrace();
            }

            // Start of a drag zoom: sends command 100 with value 1 and records the start Y and
            // time for the move and up branches.
            if (action == MotionEvent.ACTION_DOWN) {
                gestureInfo.phase = 1;
                gestureInfo.gestureType = 9;
                gestureInfo.location = new float[]{e.getX(), e.getY()};
                ((MapDelegate) owner.callback).getClass();
                lastY = e.getY();
                ((MapDelegate) owner.callback).submit(MapCommand.create(100, 1.0f, 0, 0));
                lastTapTime = SystemClock.uptimeMillis();
            } else if (action == MotionEvent.ACTION_MOVE) {
                owner.dragging = true;
                float distanceY = lastY - e.getY();
                // Moves under 20 px are consumed but not sent, and lastY stays where it was.
                if (Math.abs(distanceY) < 20.0f) return true;
                gestureInfo.phase = 2;
                gestureInfo.gestureType = 9;
                gestureInfo.location = new float[]{e.getX(), e.getY()};
                ((MapDelegate) owner.callback).getClass();
                MapDelegate delegate = (MapDelegate) owner.callback;
                // The step is the Y change times 4 over the view height. Dragging up 250 px on a
                // 1000 px tall view sends 250*4/1000 = 1.0; dragging down sends a negative value.
                delegate.submit(MapCommand.create(101, distanceY * 4.0f / (float) delegate.height, 0, 0));
                lastY = e.getY();
            } else {
                // Any other action ends the sequence: long press is turned back on and command 102
                // is sent before the up check.
                gestureInfo.phase = 3;
                gestureInfo.gestureType = 9;
                gestureInfo.location = new float[]{e.getX(), e.getY()};
                ((MapDelegate) owner.callback).getClass();
                owner.detector.setIsLongpressEnabled(true);
                ((MapDelegate) owner.callback).submit(MapCommand.create(102, 1.0f, 0, 0));
                if (action == MotionEvent.ACTION_UP) {
                    ((MapDelegate) owner.callback).setState(3);
                    long tapTime = SystemClock.uptimeMillis() - lastTapTime;
                    GestureState state = owner;
                    // A quick tap without dragging counts as a double tap zoom
                    if (!state.dragging || tapTime < 200) {
                        MapDelegate delegate = (MapDelegate) state.callback;
                        if (delegate.ready) {
                            int tapX = (int) e.getX();
                            int tapY = (int) e.getY();
                            // Compares the integer part of the zoom, so at 18.5 with a max level
                            // of 19 it still zooms (18 < 19).
                            if (delegate.ready && (int) delegate.getZoom() < delegate.cameraState.maxLevel) {
                                try {
                                    MapAction zoomAction;
                                    // Unlocked maps anchor the zoom at the tap point, reusing the
                                    // delegate's tapPoint object. Locked maps pass a null anchor.
                                    if (!delegate.locked) {
                                        delegate.settings.getClass();
                                        Point pt = delegate.tapPoint;
                                        pt.x = tapX;
                                        pt.y = tapY;
                                        zoomAction = new ClickAction(1);
                                        zoomAction.scale = 1.0f;
                                        zoomAction.anchor = pt;
                                    } else {
                                        zoomAction = new ClickAction(1);
                                        zoomAction.scale = 1.0f;
                                        zoomAction.anchor = null;
                                    }
                                    delegate.applyAction(zoomAction);
                                } catch (Throwable throwable) {
                                    Logger.logError("AMapDelegateImp", "onDoubleTap", throwable);
                                    throwable.printStackTrace();
                                }
                                // Refresh runs even when applying the action threw.
                                delegate.refresh();
                            }
                        }
                        return false;
                    }
                    // A slow or dragged sequence only clears dragging and is consumed.
                    state.dragging = false;
                } else {
                    // Endings other than ACTION_UP, such as cancel, also clear dragging.
                    owner.dragging = false;
                }
            }
            return true;
        }
        // More than one pointer: not consumed.
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Every new touch starts with dragging cleared, which the double-tap up check relies on.
        owner.dragging = false;
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        GestureState state = owner;
        state.getClass();
        try {
            // When flings are off, or the setting cannot be read, the fling is swallowed without
            // moving the map.
            if (!((MapDelegate) state.callback).settings.flingEnabled) return true;
        } catch (Throwable ex) {
            Logger.logError("GLMapGestrureDetector", "onFling", ex);
            ex.printStackTrace();
            return true;
        }
        // A fling runs only when no pinch or rotation is active, no pan is in progress and
        // flingLocked is off. Every path returns true either way.
        if (state.pinching <= 0 && state.rotating <= 0) {
            if (state.panning != 0) return true;
            if (state.flingLocked) return true;
            gestureInfo.phase = 3;
            gestureInfo.gestureType = 3;
            gestureInfo.location = new float[]{e2.getX(), e2.getY()};
            ((MapDelegate) state.callback).getClass();
            MapDelegate delegate = (MapDelegate) state.callback;
            // Tells the native overlay layer that a fling is starting, but only if that layer
            // exists.
            if (delegate.overlayManager != null && delegate.overlayManager.nativeLayer != null) {
                delegate.overlayManager.nativeLayer.e("", "setFlingState", new Object[]{Boolean.TRUE});
            }
            delegate.flinging = true;
            GLMapEngine engine = ((MapDelegate) state.callback).engine;
            engine.getClass();
            try {
                engine.d();
                GLMapState mapState = engine.h();
                if (mapState.a != 0) {
                    mapState.f();
                }
                if (mapState.b != 0) {
                    mapState.a = GLMapState.nativeNewInstance(mapState.d, mapState.b);
                }
                mapState.e();
                // Cap the dominant velocity at 12000 and scale the other axis to match
                float v = Math.abs(velocityX) > Math.abs(velocityY) ? Math.abs(velocityX) : Math.abs(velocityY);
                // Example: vx = -18000 and vy = 6000 give v = 18000. vy becomes 12000/18000*6000 =
                // 4000 and vx becomes -12000, so the direction is kept.
                if (v > 12000.0f) {
                    if (Math.abs(velocityX) > Math.abs(velocityY)) {
                        velocityY = 12000.0f / v * velocityY;
                        if (velocityX > 0.0f) velocityX = 12000.0f;
                        else velocityX = -12000.0f;
                    } else {
                        velocityX = 12000.0f / v * velocityX;
                        if (velocityY > 0.0f) velocityY = 12000.0f;
                        else velocityY = -12000.0f;
                    }
                }
                MapDelegate engineDelegate = (MapDelegate) engine.e;
                // Animated cameras queue a FlingParams built from the velocities alone. Otherwise
                // a FlingConfig is centred on the view, or on the camera's x,y when locked.
                if (engineDelegate.cameraState.animated) {
                    AnimationScheduler scheduler = engine.m;
                    FlingParams fling = new FlingParams();
                    fling.cancelled = false;
                    fling.finished = false;
                    fling.duration = 500;
                    fling.interpolator = null;
                    fling.velocityX = velocityX;
                    fling.velocityY = velocityY;
                    EaseParams ease = new EaseParams();
                    fling.interpolator = ease;
                    ease.type = 2;
                    ease.factor = 1.2f;
                    fling.cancelled = false;
                    fling.finished = false;
                    // Both fling kinds use 500 ms and an EaseParams of type 2 with factor 1.2, and
                    // are prepared against mapState before being queued.
                    fling.prepare(mapState);
                    scheduler.enqueue(fling);
                    return true;
                }
                // Halving by shift gives the view centre; a 1080x1920 view gives 540, 960.
                int x = engineDelegate.width >> 1;
                int y = engineDelegate.height >> 1;
                if (engineDelegate.locked) {
                    x = engineDelegate.cameraState.x;
                    y = engineDelegate.cameraState.y;
                }
                AnimationScheduler scheduler = engine.m;
                FlingConfig fling = new FlingConfig();
                fling.centerX = x;
                fling.centerY = y;
                fling.focusX = x;
                fling.focusY = y;
                fling.cancelled = false;
                fling.finished = false;
                fling.duration = 500;
                fling.interpolator = null;
                fling.velocityX = velocityX;
                fling.velocityY = velocityY;
                EaseParams ease = new EaseParams();
                fling.interpolator = ease;
                ease.type = 2;
                ease.factor = 1.2f;
                fling.cancelled = false;
                fling.finished = false;
                fling.prepare(mapState);
                scheduler.enqueue(fling);
            } catch (Throwable ex) {
                // Engine failures are only printed, and the fling still counts as handled.
                ex.printStackTrace();
            }
            return true;
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // Long presses act only in mode 1.
        if (owner.mode != 1) return;
        gestureInfo.phase = 3;
        gestureInfo.gestureType = 7;
        gestureInfo.location = new float[]{e.getX(), e.getY()};
        // The request id from beginRequest is handed to the ZoomTask posted next.
        int requestId = ((MapDelegate) owner.callback).beginRequest();
        MapDelegate delegate = (MapDelegate) owner.callback;
        delegate.getClass();
        try {
            delegate.post(new ZoomTask(requestId, 0, delegate));
            // A marker hit with kind 1 replaces lastMarker. A miss leaves the previous one in
            // place for the check below.
            NamedBase overlay = delegate.overlayManager.getOverlayAtPoint(e, 1);
            if (overlay instanceof MarkerHolder) {
                delegate.lastMarker = (MarkerHolder) overlay;
            }
            overlay = delegate.overlayManager.getOverlayAtPoint(e, 3);
            // When lastMarker's options.i is set, the marker is lifted for dragging; otherwise
            // long-click listeners get the press point.
            if (delegate.lastMarker != null && delegate.lastMarker.options != null && delegate.lastMarker.options.i) {
                LatLng pos = delegate.lastMarker.getPosition();
                if (pos != null) {
                    // Projects the marker's LatLng through ProjectionUtil.latLngToPoint and
                    // nativeP20ToScreenPoint into screenPoint. If the delegate is destroyed or not
                    // ready, screenPoint keeps the value from IPoint.c().
                    IPoint screenPoint = IPoint.c();
                    double lat = pos.a;
                    double lng = pos.b;
                    if (!delegate.destroyed.get() && delegate.ready && delegate.engine != null) {
                        try {
                            Point p20 = ProjectionUtil.latLngToPoint(lat, lng);
                            PointF pointF = FPoint.c();
                            int x = p20.x;
                            int y = p20.y;
                            if (!delegate.destroyed.get() && delegate.ready) {
                                if (delegate.engine != null) {
                                    GLMapState mapState = delegate.engine.j(delegate.engineId);
                                    if (mapState != null && mapState.a != 0) {
                                        GLMapState.nativeP20ToScreenPoint(mapState.a, x, y, 0, pointF);
                                    }
                                }
                            }
                            // Off-screen result: project again on a flat copy of the map state
                            if (pointF.x == -10000.0f && pointF.y == -10000.0f) {
                                GLMapState mapState = delegate.engine.k(delegate.engineId);
                                mapState.h(0.0f);
                                mapState.e();
                                int x2 = p20.x;
                                int y2 = p20.y;
                                if (mapState.a != 0) {
                                    GLMapState.nativeP20ToScreenPoint(mapState.a, x2, y2, 0, pointF);
                                }
                                mapState.f();
                            }
                            screenPoint.x = (int) pointF.x;
                            screenPoint.y = (int) pointF.y;
                            FPoint.a.d(pointF);
                        } catch (Throwable ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Moves the marker 60 px up the screen (y decreases), then converts that point
                    // back to a LatLng for the new position.
                    screenPoint.y -= 60;
                    GeoPoint geoPoint = GeoPoint.obtain();
                    delegate.screenToGeo(screenPoint.x, screenPoint.y, geoPoint);
                    LatLng newPos = new LatLng(geoPoint.latitude, geoPoint.longitude, true);
                    delegate.lastMarker.setPosition(newPos);
                    GlOverlayManager overlayManager = delegate.overlayManager;
                    String markerLabel = delegate.lastMarker.getLabel();
                    AMapNativeGlOverlayLayer nativeLayer = overlayManager.nativeLayer;
                    if (nativeLayer != null) {
                        // Brings the marker to the top of the native layer, found by its label.
                        nativeLayer.e(markerLabel, "set2Top", null);
                    }
                    try {
                        // Listeners are looked up by the hashCode of their key class and called
                        // while holding the list's lock. A failing listener is logged, and the
                        // drag still starts.
                        List listenerList = delegate.listeners.get(DragListenerKey.class.hashCode());
                        if (listenerList != null && listenerList.size() > 0) {
                            synchronized (listenerList) {
                                for (Object listener : listenerList) {
                                    ((DragListenerKey) listener).onMarkerDragStart(delegate.lastMarker);
                                }
                            }
                        }
                    } catch (Throwable ex) {
                        Logger.logError("AMapDelegateImp", "onMarkerDragStart", ex);
                        ex.printStackTrace();
                    }
                    // Marks the drag as begun, then releases screenPoint and geoPoint.
                    delegate.markerDragging = true;
                    screenPoint.d();
                    geoPoint.recycle();
                }
            } else {
                // Without a draggable marker, each long-click listener gets the press point as a
                // LatLng. longPressed is set only when at least one listener exists.
                List listenerList = delegate.listeners.get(MapListenerKey.class.hashCode());
                if (listenerList != null && listenerList.size() > 0) {
                    GeoPoint geoPoint = GeoPoint.obtain();
                    delegate.screenToGeo((int) e.getX(), (int) e.getY(), geoPoint);
                    synchronized (listenerList) {
                        for (Object listener : listenerList) {
                            ((MapListenerKey) listener).onMapLongClick(new LatLng(geoPoint.latitude, geoPoint.longitude, true));
                        }
                    }
                    delegate.longPressed = true;
                    geoPoint.recycle();
                }
            }
            // Requests a render with 30 on every path through the try that does not throw.
            delegate.renderThrottle.request(30);
        } catch (Throwable ex) {
            Logger.logError("AMapDelegateImp", "onLongPress", ex);
            ex.printStackTrace();
        }
        owner.getClass();
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scrolling is not handled here; false leaves the event unconsumed.
        owner.getClass();
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        // Records a press as soon as the finger rests, before any long press is decided. Engine
        // errors are printed only.
        GestureState state = owner;

        GestureInfo info = gestureInfo;

        try {
            info.phase = 3;
            info.gestureType = 7;
            info.location = new float[]{e.getX(), e.getY()};
            ((MapDelegate) state.callback).getClass();
            ((MapDelegate) state.callback).engine.d();
            return;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // Outside mode 1 the tap is not consumed.
        if (owner.mode != 1) {
            return false;
        }
        gestureInfo.phase = 3;
        gestureInfo.gestureType = 8;
        gestureInfo.location = new float[]{e.getX(), e.getY()};

        int seq = ((MapDelegate) owner.callback).beginRequest();
        owner.getClass();

        MapDelegate delegate = (MapDelegate) owner.callback;
        // A map that is not ready returns false, after gestureInfo and the request id have already
        // been updated.
        if (!delegate.ready) {
            return false;
        }
        try {
            delegate.post(new ZoomTask(seq, 0, delegate));
            // Markers get the tap first, then overlays. Only when neither handles it are tap
            // states cleared and a MapTapTask of kind 7 posted.
            if (!delegate.handleMarkerTap(e)) {
                if (delegate.handleOverlayTap(e)) return true;
                else {
                    delegate.clearTapState(e);
                    GeoPoint geo = GeoPoint.obtain();
                    delegate.screenToGeo((int) e.getX(), (int) e.getY(), geo);
                    LatLng latLng = new LatLng(geo.latitude, geo.longitude, true);
                    geo.recycle();
                    delegate.overlayManager.getDefaultOverlay();
                    MapTapTask task = new MapTapTask(7, delegate, e);
                    delegate.post(task);
                }
            }
        } catch (Throwable ex) {
            Logger.logError("AMapDelegateImp", "onSingleTapUp", ex);
            ex.printStackTrace();
        }

        // Consumed even when handling threw.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Taps are handled in onSingleTapConfirmed, which the detector calls only once a double
        // tap is ruled out.
        return false;
    }
}
