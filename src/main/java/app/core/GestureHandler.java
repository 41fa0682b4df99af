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

import gesture.CountGate;
import app.scheduler.AnimationScheduler;
import app.animation.EaseParams;
import app.animation.FlingConfig;
import app.animation.FlingParams;
import app.command.MapCommand;
import app.engine.EngineCallback;
import app.model.MapAction;
import app.geo.GeoPoint;
import app.support.ProjectionUtil;
import app.map.model.NamedBase;
import app.map.model.MarkerHolder;
import app.listener.DragListenerKey;
import app.listener.MapListenerKey;
import app.task.MapTapTask;

/**
 * Maps Android gesture callbacks onto commands for the EngineOverlay in owner.callback. touchEvent
 * keeps the last event: kind 1 down, 2 move, 3 end; code 9 double tap, 3 fling, 7 press, 8 single
 * tap.
 */
public final class GestureHandler implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    public final GestureState owner;
    public int pointerCount;
    public float lastY;

    public final CountGate touchEvent;

    public long lastTapTime;

    public GestureHandler(GestureState gestureState) {
        owner = gestureState;
        pointerCount = 0;
        lastY = 0.0f;
        touchEvent = new CountGate(1);
        lastTapTime = 0;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        GestureState state = owner;
        // Long press is off while the second tap is held, so a held double tap drives zoom
        // instead; it is turned back on when that gesture ends.
        state.detector.setIsLongpressEnabled(false);
        pointerCount = e.getPointerCount();
        state.getClass();
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        // Keeps the highest pointer count seen, so once a second finger joins, the rest of the
        // sequence is ignored.
        if (pointerCount < e.getPointerCount()) {
            pointerCount = e.getPointerCount();
        }
        // The low byte is the action without the pointer index: 0 down, 1 up, 2 move.
        int action = e.getAction() & 255;
        if (pointerCount == 1) {
            try {
                // If reading the setting throws, the gesture goes on as if zoom were enabled.
                if (!((EngineOverlay) owner.callback).settings.zoomEnabled) {
                    return false;
                }
            } catch (Throwable throwable) {
                Logger.logError("GLMapGestrureDetector", "onDoubleTapEvent", throwable);
                throwable.printStackTrace();
            }

            if (action == 0) {
                touchEvent.phase = 1;
                touchEvent.gestureType = 9;
                touchEvent.location = new float[]{e.getX(), e.getY()};
                ((EngineOverlay) owner.callback).getClass();
                lastY = e.getY();
                EngineCallback engineCallback = owner.callback;
                // Command 100 starts a drag-zoom at scale 1; 101 adjusts it and 102 ends it.
                MapCommand commandMessage = MapCommand.create(100, 1.0f, 0, 0);
                ((EngineOverlay) engineCallback).submit(commandMessage);
                lastTapTime = SystemClock.uptimeMillis();
            } else if (action == 2) {
                owner.dragging = true;
                float distanceY = lastY - e.getY();
                // Moves under 20 px are ignored and lastY is kept, so slow drags add up until they
                // pass the threshold.
                if (Math.abs(distanceY) < 20.0f) return true;
                touchEvent.phase = 2;
                touchEvent.gestureType = 9;
                touchEvent.location = new float[]{e.getX(), e.getY()};
                ((EngineOverlay) owner.callback).getClass();
                EngineOverlay engineOverlay = (EngineOverlay) owner.callback;
                // Scale step is distanceY * 4 / height: dragging up 180 px on a 720 px view gives
                // 1.0, dragging down gives a negative step.
                engineOverlay.submit(MapCommand.create(101, distanceY * 4.0f / (float) engineOverlay.height, 0, 0));
                lastY = e.getY();
            } else {
                touchEvent.phase = 3;
                touchEvent.gestureType = 9;
                touchEvent.location = new float[]{e.getX(), e.getY()};
                ((EngineOverlay) owner.callback).getClass();
                owner.detector.setIsLongpressEnabled(true);
                EngineCallback engineCallback = owner.callback;
                MapCommand commandMessage = MapCommand.create(102, 1.0f, 0, 0);
                ((EngineOverlay) engineCallback).submit(commandMessage);
                if (action == 1) {
                    ((EngineOverlay) owner.callback).setState(3);
                    // Time since the down of the second tap.
                    long tapTime = SystemClock.uptimeMillis() - lastTapTime;
                    GestureState state = owner;
                    // A quick tap without dragging counts as a double tap zoom
                    if (!state.dragging || tapTime < 200) {
                        EngineOverlay engineOverlay = (EngineOverlay) state.callback;
                        if (engineOverlay.ready) {
                            int tapX = (int) e.getX();
                            int tapY = (int) e.getY();
                            // The int cast truncates, so at 17.6 with maxLevel 18 the zoom still
                            // runs.
                            if (engineOverlay.ready && (int) engineOverlay.getZoom() < engineOverlay.cameraState.maxLevel) {
                                try {
                                    MapAction action1;
                                    // The shared tapPoint is reused as the anchor, so later taps
                                    // overwrite it; with locked set no anchor is passed.
                                    if (!engineOverlay.locked) {
                                        engineOverlay.settings.getClass();
                                        Point pt = engineOverlay.tapPoint;
                                        pt.x = tapX;
                                        pt.y = tapY;
                                        action1 = new ClickAction(1);
                                        action1.scale = 1.0f;
                                        action1.anchor = pt;
                                    } else {
                                        action1 = new ClickAction(1);
                                        action1.scale = 1.0f;
                                        action1.anchor = null;
                                    }
                                    engineOverlay.applyAction(action1);
                                } catch (Throwable throwable) {
                                    Logger.logError("AMapDelegateImp", "onDoubleTap", throwable);
                                    throwable.printStackTrace();
                                }
                                engineOverlay.refresh();
                            }
                        }
                        // dragging is left set on this path; onDown clears it on the next touch.
                        return false;
                    }
                    state.dragging = false;
                } else {
                    owner.dragging = false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Each new touch drops dragging left from the previous gesture.
        owner.dragging = false;
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        GestureState state = owner;
        state.getClass();
        try {
            // With fling off, or if the setting cannot be read, the event is consumed and nothing
            // animates.
            if (!((EngineOverlay) state.callback).settings.flingEnabled) return true;
        } catch (Throwable ex) {
            Logger.logError("GLMapGestrureDetector", "onFling", ex);
            ex.printStackTrace();
            return true;
        }
        // A fling animates only with no pinch, rotate or pan active and flingLocked clear;
        // otherwise it is still consumed.
        if (state.pinching <= 0 && state.rotating <= 0) {
            if (state.panning != 0) return true;
            if (state.flingLocked) return true;
            touchEvent.phase = 3;
            touchEvent.gestureType = 3;
            touchEvent.location = new float[]{e2.getX(), e2.getY()};
            ((EngineOverlay) state.callback).getClass();
            EngineOverlay engineOverlay = (EngineOverlay) state.callback;
            if (engineOverlay.overlayManager != null && engineOverlay.overlayManager.nativeLayer != null) {
                engineOverlay.overlayManager.nativeLayer.e("", "setFlingState", new Object[]{Boolean.TRUE});
            }
            // Set before the engine work, so it stays true even if the animation setup below
            // throws.
            engineOverlay.flinging = true;
            GLMapEngine engine = ((EngineOverlay) state.callback).engine;
            Point pos = new Point((int) e2.getX(), (int) e2.getY());
            engine.getClass();
            try {
                engine.d();
                GLMapState mapState = engine.h();
                if (mapState.a != 0) {
                    mapState.f();
                }
                // mapState.a is replaced with a new native instance only when b is nonzero.
                if (mapState.b != 0) {
                    mapState.a = GLMapState.nativeNewInstance(mapState.d, mapState.b);
                }
                mapState.e();
                // Cap the dominant velocity at 12000 and scale the other axis to match
                float v = Math.abs(velocityX) > Math.abs(velocityY) ? Math.abs(velocityX) : Math.abs(velocityY);
                // Scaling keeps direction: vx -15000 and vy 6000 give v 15000, then vy = 4800 and
                // vx = -12000.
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
                EngineOverlay engineOverlay2 = (EngineOverlay) engine.e;
                // An animated camera gets a fling with no center; otherwise the fling is centered
                // on the view middle or, when locked, on the camera point.
                if (engineOverlay2.cameraState.animated) {
                    AnimationScheduler scheduler = engine.m;
                    FlingParams reqAnimateMessage = new FlingParams();
                    reqAnimateMessage.cancelled = false;
                    reqAnimateMessage.finished = false;
                    // Both fling kinds use duration 500 with ease type 2 and factor 1.2; keep them
                    // matched.
                    reqAnimateMessage.duration = 500;
                    reqAnimateMessage.interpolator = null;
                    reqAnimateMessage.velocityX = velocityX;
                    reqAnimateMessage.velocityY = velocityY;
                    EaseParams ease = new EaseParams();
                    reqAnimateMessage.interpolator = ease;
                    ease.type = 2;
                    ease.factor = 1.2f;
                    reqAnimateMessage.cancelled = false;
                    reqAnimateMessage.finished = false;
                    reqAnimateMessage.prepare(mapState);
                    scheduler.enqueue(reqAnimateMessage);
                    return true;
                }
                // Half the view size: a 1080 x 1920 view gives 540, 960.
                int x = engineOverlay2.width >> 1;
                int y = engineOverlay2.height >> 1;
                if (engineOverlay2.locked) {
                    x = engineOverlay2.cameraState.x;
                    y = engineOverlay2.cameraState.y;
                }
                AnimationScheduler scheduler = engine.m;
                FlingConfig reqAnimateMessage = new FlingConfig();
                reqAnimateMessage.centerX = x;
                reqAnimateMessage.centerY = y;
                reqAnimateMessage.focusX = x;
                reqAnimateMessage.focusY = y;
                reqAnimateMessage.cancelled = false;
                reqAnimateMessage.finished = false;
                reqAnimateMessage.duration = 500;
                reqAnimateMessage.interpolator = null;
                reqAnimateMessage.velocityX = velocityX;
                reqAnimateMessage.velocityY = velocityY;
                EaseParams ease = new EaseParams();
                reqAnimateMessage.interpolator = ease;
                ease.type = 2;
                ease.factor = 1.2f;
                reqAnimateMessage.cancelled = false;
                reqAnimateMessage.finished = false;
                reqAnimateMessage.prepare(mapState);
                scheduler.enqueue(reqAnimateMessage);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            // A fling that passes the checks above is reported handled even when the engine work
            // throws.
            return true;
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // Long press acts only in mode 1.
        if (owner.mode != 1) return;
        touchEvent.phase = 3;
        touchEvent.gestureType = 7;
        touchEvent.location = new float[]{e.getX(), e.getY()};
        int requestId = ((EngineOverlay) owner.callback).beginRequest();
        EngineOverlay engineOverlay = (EngineOverlay) owner.callback;
        engineOverlay.getClass();
        try {
            engineOverlay.post(new ZoomTask(requestId, 0, engineOverlay));
            // A marker hit replaces lastMarker; a miss leaves the previous marker in place.
            NamedBase overlay = engineOverlay.overlayManager.getOverlayAtPoint(e, 1);
            if (overlay instanceof MarkerHolder) {
                engineOverlay.lastMarker = (MarkerHolder) overlay;
            }
            overlay = engineOverlay.overlayManager.getOverlayAtPoint(e, 3);
            // Dragging starts only for the marker held in lastMarker, with options present and
            // options.i set; otherwise long-press listeners get the point.
            if (engineOverlay.lastMarker != null && engineOverlay.lastMarker.options != null && engineOverlay.lastMarker.options.i) {
                LatLng pos = engineOverlay.lastMarker.getPosition();
                if (pos != null) {
                    IPoint screenPoint = IPoint.c();
                    double lat = pos.a;
                    double lng = pos.b;
                    // Projection is skipped after destroy, before ready or without an engine;
                    // screenPoint then keeps the value it was created with.
                    if (!engineOverlay.destroyed.get() && engineOverlay.ready && engineOverlay.engine != null) {
                        try {
                            Point p20 = ProjectionUtil.latLngToPoint(lat, lng);
                            PointF pointF = FPoint.c();
                            int x = p20.x;
                            int y = p20.y;
                            if (!engineOverlay.destroyed.get() && engineOverlay.ready) {
                                if (engineOverlay.engine != null) {
                                    GLMapState mapState = engineOverlay.engine.j(engineOverlay.engineId);
                                    if (mapState != null && mapState.a != 0) {
                                        GLMapState.nativeP20ToScreenPoint(mapState.a, x, y, 0, pointF);
                                    }
                                }
                            }
                            // Off-screen result: project again on a flat copy of the map state
                            if (pointF.x == -10000.0f && pointF.y == -10000.0f) {
                                GLMapState mapState = engineOverlay.engine.k(engineOverlay.engineId);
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
                    // The marker is moved to the point 60 px above its projected screen position.
                    screenPoint.y -= 60;
                    GeoPoint geoPoint = GeoPoint.obtain();
                    engineOverlay.screenToGeo(screenPoint.x, screenPoint.y, geoPoint);
                    LatLng newPos = new LatLng(geoPoint.latitude, geoPoint.longitude, true);
                    engineOverlay.lastMarker.setPosition(newPos);
                    GlOverlayManager overlayManager = engineOverlay.overlayManager;
                    String markerLabel = engineOverlay.lastMarker.getLabel();
                    AMapNativeGlOverlayLayer nativeLayer = overlayManager.nativeLayer;
                    if (nativeLayer != null) {
                        // Draws the dragged marker above the other overlays.
                        nativeLayer.e(markerLabel, "set2Top", null);
                    }
                    try {
                        List listenerList = engineOverlay.listeners.get(DragListenerKey.class.hashCode());
                        if (listenerList != null && listenerList.size() > 0) {
                            synchronized (listenerList) {
                                for (Object listener : listenerList) {
                                    ((DragListenerKey) listener).onMarkerDragStart(engineOverlay.lastMarker);
                                }
                            }
                        }
                    } catch (Throwable ex) {
                        Logger.logError("AMapDelegateImp", "onMarkerDragStart", ex);
                        ex.printStackTrace();
                    }
                    // Set even when notifying listeners fails, since that failure is caught above.
                    engineOverlay.markerDragging = true;
                    screenPoint.d();
                    // Pairs with obtain above; geoPoint must not be used after this.
                    geoPoint.recycle();
                }
            } else {
                List listenerList = engineOverlay.listeners.get(MapListenerKey.class.hashCode());
                if (listenerList != null && listenerList.size() > 0) {
                    GeoPoint geoPoint = GeoPoint.obtain();
                    engineOverlay.screenToGeo((int) e.getX(), (int) e.getY(), geoPoint);
                    synchronized (listenerList) {
                        for (Object listener : listenerList) {
                            ((MapListenerKey) listener).onMapLongClick(new LatLng(geoPoint.latitude, geoPoint.longitude, true));
                        }
                    }
                    engineOverlay.longPressed = true;
                    geoPoint.recycle();
                }
            }
            // Every long press that gets past the posts above asks for a render with 30.
            engineOverlay.renderThrottle.request(30);
        } catch (Throwable ex) {
            Logger.logError("AMapDelegateImp", "onLongPress", ex);
            ex.printStackTrace();
        }
        owner.getClass();
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        owner.getClass();
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        GestureState state = owner;

        CountGate gate = touchEvent;

        try {
            // Show press only records the event and calls the engine; no command is sent.
            gate.phase = 3;
            gate.gestureType = 7;
            gate.location = new float[]{e.getX(), e.getY()};
            ((EngineOverlay) state.callback).getClass();
            ((EngineOverlay) state.callback).engine.d();
            return;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // Single taps act only in mode 1.
        if (owner.mode != 1) {
            return false;
        }
        touchEvent.phase = 3;
        touchEvent.gestureType = 8;
        touchEvent.location = new float[]{e.getX(), e.getY()};

        // The request id is taken before the ready check, so ids advance even for taps that are
        // then dropped.
        int seq = ((EngineOverlay) owner.callback).beginRequest();
        owner.getClass();

        EngineOverlay view = (EngineOverlay) owner.callback;
        if (!view.ready) {
            return false;
        }
        try {
            view.post(new ZoomTask(seq, 0, view));
            // Markers get the tap first, then other overlays; only a tap that hits neither becomes
            // a map click.
            if (!view.handleMarkerTap(e)) {
                if (view.handleOverlayTap(e)) return true;
                else {
                    view.clearTapState(e);
                    GeoPoint geo = GeoPoint.obtain();
                    view.screenToGeo((int) e.getX(), (int) e.getY(), geo);
                    LatLng latLng = new LatLng(geo.latitude, geo.longitude, true);
                    geo.recycle();
                    view.overlayManager.getDefaultOverlay();
                    MapTapTask task = new MapTapTask(7, view, e);
                    view.post(task);
                }
            }
        } catch (Throwable ex) {
            Logger.logError("AMapDelegateImp", "onSingleTapUp", ex);
            ex.printStackTrace();
        }

        // Reported handled even if a handler above throws.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Single taps are handled in onSingleTapConfirmed, which the detector calls only when no
        // second tap follows.
        return false;
    }
}
