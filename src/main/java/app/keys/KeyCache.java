package app.keys;

import app.pool.InstanceFactory;

/**
 * Cache keys, digested with the digests its factory makes.
 */
public final class KeyCache {
    public final InstanceFactory digests;

    public KeyCache(InstanceFactory digests) {
        this.digests = digests;
    }
}
