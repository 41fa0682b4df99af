/*
 * Immutable pair of a config text and the time it was saved.
 */
package app.auth;

public final class CachedConfig {
    public final String config;
    public final long savedTime;

    public CachedConfig(String config, long savedTime) {
        this.config = config;
        this.savedTime = savedTime;
    }
}
