/*
 * Mutable settings bag: CacheStore.configure fills the directory, limits and version, and callers
 * set the encoder.
 */
package app.core;

import java.io.File;

/**
 * Where log files go, their limits and the encoder that encodes them.
 */
public final class CacheSettings {
    public File dir;
    public int maxCount;
    public long maxSize;
    public String version;
    public Base64Encoder encoder;
}
