/*
 * Holds the default pool size and the process-wide retry settings; init puts those settings back
 * to their starting values.
 */
package app.core;

import android.text.TextUtils;

import app.auth.AppDefaults;

/**
 * A built thread-pool config, and the request settings: a first, non-degraded attempt goes to a
 * request's fallback URL when that has a host, capped at maxFirstTimeout when a retry may follow.
 */
public final class RequestConfig extends AppDefaults {
    /**
     * At least 2: a single-core device gets 2 and an eight-core device gets 8.
     */
    public static final int DEFAULT_POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static boolean retryEnabled = true;
    public static int maxFirstTimeout = 5000;

    public RequestConfig(PoolConfigBuilder builder) {
        super(builder);
    }

    public static void init() {
        retryEnabled = true;
        maxFirstTimeout = 5000;
    }

    public static boolean isFallbackHost(String host) {
        // Any non-empty host counts, while null or empty does not.
        return !TextUtils.isEmpty(host);
    }
}
