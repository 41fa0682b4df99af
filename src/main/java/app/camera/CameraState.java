/*
 * Mutable camera settings whose defaults are zero tilt, level 20, no animation and point (0, 0).
 */
package app.camera;

/**
 * The camera's tilt, and the map's settings for it: the highest zoom level, whether camera changes
 * animate, and the screen point the camera centre is drawn at when the map is locked.
 */
public final class CameraState {
    public float tilt;
    public int maxLevel = 20;
    public boolean animated;
    public int x;
    public int y;
}
