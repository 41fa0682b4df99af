package app.keys;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Cache keys, digested with the digests its factory makes.
 */
public final class KeyCache {
    public final FactoryPools.Factory digests;

    public KeyCache(FactoryPools.Factory digests) {
        this.digests = digests;
    }
}
