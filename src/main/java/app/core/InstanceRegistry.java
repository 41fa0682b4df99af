/*
 * Returns one registry per key from the shared EntryCache.entries map, creating and storing it on
 * first lookup.
 */
package app.core;

import java.util.HashMap;

public final class InstanceRegistry {
	public CacheKey key;

	public static InstanceRegistry get(CacheKey entity) {
		HashMap map = EntryCache.entries;
		String lookupKey = entity.getKey();
		// A later call with the same key gets the first registry, still bound to the first entity.
		if(map.get(lookupKey) == null) {
			String newKey = entity.getKey();
			InstanceRegistry registry = new InstanceRegistry();
			registry.key = entity;
			map.put(newKey, registry);
		}

		return (InstanceRegistry)map.get(entity.getKey());
	}
}
