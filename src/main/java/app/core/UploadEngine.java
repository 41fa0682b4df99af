package app.core;

public interface UploadEngine {
}
