/*
 * Immutable value: both fields are set once in the constructor and never change.
 */
package app.cache;

import app.auth.AuthContext;

/**
 * Where a disk cache lives and how large it may grow, in bytes.
 */
public final class CacheConfig {
    public final AuthContext authContext;
    public final long maxSize;

    public CacheConfig(AuthContext authContext, long maxSize) {
        this.authContext = authContext;
        this.maxSize = maxSize;
    }
}
