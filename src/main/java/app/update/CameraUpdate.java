/*
 * A mutable tilt and action pair, with create as a shortcut that sets both.
 */
package app.update;

public final class CameraUpdate {
    public float tilt;
    public int action;

    public static CameraUpdate create(float tilt, int action) {
        CameraUpdate update = new CameraUpdate();
        update.tilt = tilt;
        update.action = action;
        return update;
    }
}
