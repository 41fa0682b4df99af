package app.gesture;

/**
 * A two-finger tilt for the engine: type 100 begins, 101 tilts by value, 102 ends.
 */
public class GestureMessage {
    public float value;
    public int type;

    public static GestureMessage create(float value, int type) {
        GestureMessage message = new GestureMessage();
        message.value = value;
        message.type = type;
        return message;
    }
}
