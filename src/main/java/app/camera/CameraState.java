package app.camera;

public final class CameraState {
    public float tilt;
}
