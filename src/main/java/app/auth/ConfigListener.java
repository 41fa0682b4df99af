/*
 * Stores the latest switch config for one service path; apply overwrites, so only the last config
 * is kept.
 */
package app.auth;

/**
 * Holds the service switches of one search service path.
 */
public class ConfigListener {
    public final String path;
    public SwitchConfig config;

    public ConfigListener(String path) {
        this.path = path;
    }

    public void apply(SwitchConfig config) {
        this.config = config;
    }
}
