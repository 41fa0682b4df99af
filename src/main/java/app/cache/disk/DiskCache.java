/*
 * Immutable cache descriptor: both fields are final and set once, so the directory and limit never
 * change.
 */
package app.cache.disk;

import java.io.File;

import app.cache.Cache;

/**
 * A cache in a directory, of at most maxSize bytes.
 */
public final class DiskCache implements Cache {
    public final File directory;
    public final long maxSize;

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
