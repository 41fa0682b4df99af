package app.core;

/**
 * Something to upload: gives the bytes to send.
 */
public interface ResultCallback {
    byte[] toUpload();
}
