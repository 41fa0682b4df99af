/*
 * Every obtain call builds a new message and fills all five fields. For example, obtain(101, 5,
 * -3, 200, 400) moves by 5, -3 with the finger at 200, 400.
 */
package message;

/**
 * A one-finger move for the engine: type 100 begins, 101 moves by dx, dy pixels, 102 ends; x, y
 * is where the finger is.
 */
public final class MoveGestureMessage extends app.gesture.GestureMessage {
    public float dx;
    public float dy;
    public float x;
    public float y;

    public static MoveGestureMessage obtain(int type, float dx, float dy, float x, float y) {
        MoveGestureMessage message = new MoveGestureMessage();
        message.type = type;
        message.dx = dx;
        message.dy = dy;
        message.x = x;
        message.y = y;
        return message;
    }
}
