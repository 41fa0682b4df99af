package app.config;

/**
 * The settings a request falls back to.
 */
public final class FallbackConfig {
}
