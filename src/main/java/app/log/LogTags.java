/*
 * Collects registered log tags in a thread-safe set, so registering the same tag again changes
 * nothing.
 */
package app.log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The log tags that the SDK's parts have registered.
 */
public final class LogTags {
    public static final Set<String> tags = new CopyOnWriteArraySet<>();

    public static void register(String tag) {
        tags.add(tag);
    }
}
