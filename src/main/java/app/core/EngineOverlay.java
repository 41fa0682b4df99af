package app.core;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import app.camera.CameraState;
import app.engine.EngineCallback;
import app.gesture.GestureMessage;
import app.update.CameraUpdate;
import task.MessageTask;

/**
 * The map delegate: keeps the camera, settings, gestures, style and logos the engine is given.
 */
public class EngineOverlay implements EngineCallback {
    public final Flags uiSettings = new Flags();
    public final Flags settings = new Flags();
    public final Flags styleOptions = new Flags();
    public CameraState camera;
    public boolean myLocationEnabled;
    public Location myLocation;
    public int lastEvent;
    public final List<GestureMessage> gestureMessages = new ArrayList<>();
    public byte[] styleData;
    public boolean styleLoaded;
    public final String[] logoKeys = new String[2];
    public int networkState;
    public final List<Runnable> queuedTasks = new ArrayList<>();

    public static final class Flags {
        public boolean hoverEnabled = true;
        public boolean tiltEnabled = true;
        public boolean enabled;
    }

    public void applyCameraUpdate(CameraUpdate update) {
        if (camera == null) {
            camera = new CameraState();
        }
        camera.tilt = update.tilt;
    }

    public void postEvent(int event) {
        lastEvent = event;
    }

    public void updateMyLocation(Location location) {
        myLocation = location;
    }

    public void addGestureMessage(GestureMessage message) {
        gestureMessages.add(message);
    }

    public void applyStyle(byte[] data, boolean enabled, boolean reset) {
        styleData = data;
        styleOptions.enabled = enabled;
    }

    /**
     * Queues a task for the engine's thread.
     */
    public void queueTask(MessageTask task) {
        queuedTasks.add(task);
    }

    public void onStyleLoaded() {
        styleLoaded = true;
    }

    /**
     * type 0 is the day logo, 1 the night logo; the key is kept only when it was downloaded.
     */
    public void onLogoReady(int type, String key, boolean downloaded) {
        logoKeys[type] = downloaded ? key : null;
    }
}
