/*
 * A Cache holding only an int kind tag, fixed at construction.
 */
package app.upload;

import app.cache.Cache;

/**
 * The cache that keeps nothing, used where no disk cache can be had.
 */
public final class EmptyCache implements Cache {
    public final int kind;

    public EmptyCache(int kind) {
        this.kind = kind;
    }
}
