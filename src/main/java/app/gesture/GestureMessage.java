package app.gesture;

public final class GestureMessage {
    public float value;
    public int type;

    public static GestureMessage create(float value, int type) {
        GestureMessage message = new GestureMessage();
        message.value = value;
        message.type = type;
        return message;
    }
}
