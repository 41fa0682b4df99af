/*
 * Central map state that the GL engine calls back into. It owns the engine, its animation
 * scheduler, the overlay manager and the render throttle, and it turns gesture messages and
 * commands into changes of the engine's centre and zoom and the camera tilt. Panning, zooming and
 * screenToGeo all use one flat degrees-per-pixel scale around the view centre, so they depend on
 * the width and height given to setSize. Animation frames run on the main-thread handler through
 * drawFrame. When a move finishes, refresh asks for a frame and reports the resting camera to the
 * change listener.
 */
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.autonavi.base.ae.gmap.GLMapEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.camera.CameraState;
import app.command.MapCommand;
import app.engine.EngineCallback;
import app.geo.GeoPoint;
import app.gesture.GestureMessage;
import app.map.model.MarkerHolder;
import app.map.model.NamedBase;
import app.model.MapAction;
import app.scheduler.AnimationScheduler;
import app.update.CameraUpdate;
import message.MoveGestureMessage;
import task.MessageTask;

/**
 * The map delegate: keeps the camera, settings, gestures, overlays, style and logos the engine is
 * given. Gestures move the engine's camera; each move that comes to rest is told to the camera
 * listener.
 */
public class MapDelegate implements EngineCallback {
    /**
     * Lowest zoom that zoomBy will clamp to; the upper bound comes from cameraState.maxLevel.
     */
    static final float MIN_ZOOM = 3;
    /**
     * Upper bound for camera.tilt when a tilt gesture step is applied; the lower bound is 0.
     */
    static final float MAX_TILT = 60;
    public final Flags uiSettings = new Flags();
    public final Flags settings = new Flags();
    public final Flags gesture = new Flags();
    public final Flags styleOptions = new Flags();
    /**
     * camera can be replaced and is recreated by applyCameraUpdate when null, while cameraState is
     * final and supplies the zoom ceiling.
     */
    public CameraState camera = new CameraState();
    public final CameraState cameraState = new CameraState();
    /**
     * Becomes true only through setSize, and only when both width and height are positive;
     * setSize(0, 800) leaves it false.
     */
    public boolean ready;
    public boolean locked;
    public boolean flinging;
    public boolean markerDragging;
    public boolean longPressed;
    public int width;
    public int height;
    public int engineId;
    public int mapLevel;
    public int clampX;
    public int clampY;
    public int state;
    public int requestCount;
    public final Point tapPoint = new Point();
    /**
     * Set to true by release; nothing in this class sets it back.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean();
    public final AnimationScheduler animator = new AnimationScheduler();
    /**
     * This is the same scheduler object as animator, not a second scheduler.
     */
    public final AnimationScheduler animationHost = animator;
    /**
     * Field initializers run before the constructor body, so the engine is already started when
     * the constructor links it to this delegate.
     */
    public final GLMapEngine engine = GLMapEngine.start();
    public final GlOverlayManager overlayManager;
    public MarkerHolder lastMarker;
    /** the listeners of each kind, under the hash code of the kind's interface */
    public final Map<Integer, List> listeners = new HashMap<>();
    public final RenderThrottle renderThrottle = new RenderThrottle();
    public final InfoWindowState infoWindow = new InfoWindowState();
    public GestureState gestureState;
    public AMap.OnCameraChangeListener cameraChangeListener;
    /**
     * Bound to the main looper, so tasks sent through post, queueTask and drawFrame all run on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public boolean myLocationEnabled;
    public Location myLocation;
    public int lastEvent;
    public byte[] styleData;
    public boolean styleLoaded;
    public final String[] logoKeys = new String[2];
    public int networkState;

    /**
     * One set of switches, reused by uiSettings, settings, gesture and styleOptions. The gesture
     * flags start on and enabled starts off.
     */
    public static final class Flags {
        public boolean hoverEnabled = true;
        public boolean tiltEnabled = true;
        public boolean zoomEnabled = true;
        public boolean flingEnabled = true;
        public boolean scrollEnabled = true;
        public boolean enabled;
    }

    public MapDelegate() {
        engine.e = this;
        engine.m = animator;
        // The scheduler's frame hook only posts drawFrame to the main handler, so animation steps
        // run on the UI thread rather than on the caller's thread.
        animator.frames = () -> handler.post(this::drawFrame);
        overlayManager = new GlOverlayManager(this);
        overlayManager.reattach();
    }

    /**
     * The delegate of a map view, taking its touches.
     */
    public MapDelegate(Context context) {
        // Runs the no-argument constructor first, so the engine and overlays exist before
        // GestureState, which receives this delegate, is built.
        this();
        infoWindow.context = context;
        gestureState = new GestureState(context, this);
    }

    /**
     * Needs the Context constructor, because only that constructor creates gestureState.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return gestureState.onTouchEvent(event);
    }

    public void setSize(int width, int height) {
        this.width = engine.width = width;
        this.height = engine.height = height;
        ready = width > 0 && height > 0;
    }

    /**
     * The end of a tilt (102) brings the camera to rest.
     */
    public void applyCameraUpdate(CameraUpdate update) {
        // camera is a public, non-final field that may have been set to null, so it is recreated
        // before the tilt is copied into it.
        if (camera == null) {
            camera = new CameraState();
        }
        camera.tilt = update.tilt;
        // Other actions only copy the tilt, with no drawing and no listener call.
        if (update.action == 102) {
            refresh();
        }
    }

    public void moveCamera(LatLng target) {
        // The animation is stopped before the centre is set, and refresh then draws and reports
        // the new position.
        animator.stop();
        engine.latitude = target.latitude;
        engine.longitude = target.longitude;
        refresh();
    }

    /**
     * Built from the engine's centre only; zoom and tilt are not passed into the position.
     */
    public CameraPosition getCameraPosition() {
        return new CameraPosition(new LatLng(engine.latitude, engine.longitude));
    }

    /**
     * Moves the map's content by dx, dy pixels, as a finger drags it.
     */
    public void moveBy(float dx, float dy) {
        // Dragging down moves the centre north and dragging right moves it west. At 0.001 degrees
        // per pixel, dx 10 and dy 20 shift longitude by -0.01 and latitude by +0.02, and latitude
        // is kept within ±85.
        double degrees = engine.degreesPerPixel();
        LatLng centre = new LatLng(Math.max(-85, Math.min(85, engine.latitude + dy * degrees)),
                engine.longitude - dx * degrees, true);
        engine.latitude = centre.latitude;
        engine.longitude = centre.longitude;
    }

    /**
     * Zooms by delta levels; the point under the anchor, if any, stays where it is.
     */
    public void zoomBy(float delta, Point anchor) {
        // The geographic point under the anchor is read before the zoom changes, so that the
        // centre can be solved afterwards to put that point back under the same pixel. pivot comes
        // from a pool and is recycled at the end.
        GeoPoint pivot = GeoPoint.obtain();
        if (anchor != null) {
            screenToGeo(anchor.x, anchor.y, pivot);
        }
        // Zoom 17.5 with delta 1 and maxLevel 18 becomes 18, and zoom 3.2 with delta -1 becomes
        // MIN_ZOOM.
        engine.zoom = Math.max(MIN_ZOOM, Math.min(cameraState.maxLevel, engine.zoom + delta));
        if (anchor != null) {
            double degrees = engine.degreesPerPixel();
            // This is the inverse of screenToGeo at the new scale. With width 1000 and anchor.x
            // 700, the anchor is 200 px right of centre, so at 0.0005 degrees per pixel the centre
            // ends up 0.1 degrees west of the pivot.
            engine.longitude = pivot.longitude - (anchor.x - width / 2.0) * degrees;
            engine.latitude = pivot.latitude + (anchor.y - height / 2.0) * degrees;
        }
        pivot.recycle();
    }

    public float getZoom() {
        return engine.zoom;
    }

    public void applyAction(MapAction action) {
        // The action must be a ClickAction, or the cast fails. The zoom delta is its scale plus
        // its value, kept around its anchor.
        zoomBy(action.scale + ((ClickAction) action).value, action.anchor);
    }

    /**
     * A one-finger zoom: 101 zooms by its value, 102 ends it.
     */
    public void submit(MapCommand command) {
        // Any other command type is ignored.
        if (command.type == 101) {
            zoomBy(command.value, null);
        } else if (command.type == 102) {
            refresh();
        }
    }

    /**
     * The camera came to rest: it is drawn and its listener told.
     */
    public void refresh() {
        // Asks for at least one frame; a larger pending request already in the throttle is kept as
        // it is.
        renderThrottle.request(1);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(getCameraPosition());
        }
    }

    public void requestRender() throws android.os.RemoteException {
        renderThrottle.request(1);
    }

    /**
     * Pixels right of centre add longitude and pixels below centre subtract latitude. With the
     * centre at (30, 120), a 1000x800 view and 0.001 degrees per pixel, pixel (600, 300) gives
     * longitude 120.1 and latitude 30.1.
     */
    public void screenToGeo(int x, int y, GeoPoint out) {
        double degrees = engine.degreesPerPixel();
        out.longitude = engine.longitude + (x - width / 2.0) * degrees;
        out.latitude = engine.latitude - (y - height / 2.0) * degrees;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Pre-increments, so the first value returned is 1, then 2, 3 and so on.
     */
    public int beginRequest() {
        return ++requestCount;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    /**
     * A tap on a marker selects it.
     */
    public boolean handleMarkerTap(MotionEvent event) {
        // Hit-tests with argument 1 and consumes the tap only when the hit is a MarkerHolder,
        // which is then selected by its name.
        NamedBase hit = overlayManager.getOverlayAtPoint(event, 1);
        if (hit instanceof MarkerHolder) {
            overlayManager.selectOverlay(hit.name);
            return true;
        }
        return false;
    }

    /**
     * A tap on another overlay is taken by it.
     */
    public boolean handleOverlayTap(MotionEvent event) {
        // Any overlay found by the hit test with argument 3 consumes the tap, but nothing is
        // selected.
        return overlayManager.getOverlayAtPoint(event, 3) != null;
    }

    /**
     * A tap on the bare map drops the selected overlay.
     */
    public void clearTapState(MotionEvent event) {
        infoWindow.selectedOverlay = null;
    }

    /**
     * A pan (5) ended with the camera at rest.
     */
    public void notifyGestureEnd(int type) {
        // The gesture type is recorded as the last event before refresh draws the frame and
        // notifies the listener.
        postEvent(type);
        refresh();
    }

    /**
     * One frame of the map: it steps the camera animation, and asks for the next while it runs.
     */
    void drawFrame() {
        // The loop ends when the animator has no task or its task has finished, so a new animation
        // has to be restarted through the scheduler's frame hook. Otherwise one MapTask step runs
        // and drawFrame posts itself again 16 ms later.
        AnimationTask running = animator.task;
        if (running == null || running.finished) {
            return;
        }
        new MapTask(this, 3).run();
        handler.postDelayed(this::drawFrame, 16);
    }

    public void release() {
        // Marks the delegate destroyed first, then sets the engine's t flag and stops the
        // animator.
        destroyed.set(true);
        engine.t = true;
        animator.stop();
    }

    public void postEvent(int event) {
        lastEvent = event;
    }

    public void updateMyLocation(Location location) {
        myLocation = location;
    }

    /**
     * A move step (101) drags the map's content; a tilt step tilts the camera against the fingers.
     */
    public void addGestureMessage(GestureMessage msg) {
        // Only step messages (101) change the map; the begin (100) and end (102) messages the pan
        // detector sends are ignored here.
        if (msg.type != 101) {
            return;
        }
        if (msg instanceof MoveGestureMessage) {
            moveBy(((MoveGestureMessage) msg).dx, ((MoveGestureMessage) msg).dy);
        } else {
            // Tilt moves opposite to the message value and stays between 0 and MAX_TILT. Tilt 50
            // with value -15 becomes 60, and tilt 50 with value 55 becomes 0.
            camera.tilt = Math.max(0, Math.min(MAX_TILT, camera.tilt - msg.value));
        }
    }

    public void applyStyle(byte[] data, boolean enabled, boolean reset) {
        // The array reference itself is kept, and styleLoaded is left unchanged until
        // onStyleLoaded runs.
        styleData = data;
        styleOptions.enabled = enabled;
    }

    /**
     * Runs a task of the engine on the map's handler.
     */
    public void queueTask(MessageTask task) {
        handler.post(task);
    }

    public void onStyleLoaded() {
        styleLoaded = true;
    }

    /**
     * type 0 is the day logo, 1 the night logo; the key is kept only when it was downloaded.
     */
    public void onLogoReady(int type, String key, boolean downloaded) {
        // logoKeys has two slots, so any type other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        logoKeys[type] = downloaded ? key : null;
    }
}
