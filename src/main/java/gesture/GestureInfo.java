/*
 * Only the phase is set by the constructor; gestureType starts at 0 and location at null.
 */
package gesture;

/**
 * The state of one gesture: its phase (1 begin, 2 move, 3 end), its type and where it is.
 */
public final class GestureInfo {
    public int phase;
    public int gestureType;
    public float[] location;

    public GestureInfo(int phase) {
        this.phase = phase;
    }
}
