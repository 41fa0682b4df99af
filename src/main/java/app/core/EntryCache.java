package app.core;

import java.util.HashMap;

/**
 * The SDK's registries, one per key.
 */
public final class EntryCache {
    /**
     * Process-wide raw map; values come back as Object and must be cast.
     */
    public static final HashMap entries = new HashMap();
}
