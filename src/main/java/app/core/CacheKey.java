/*
 * Contract for objects that expose the key they are stored under.
 */
package app.core;

/**
 * Something registered under a key.
 */
public interface CacheKey {
    String getKey();
}
