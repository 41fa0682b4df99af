/*
 * Holds a request configuration and its fallback configuration as one mutable pair.
 */
package app.auth;

import app.config.FallbackConfig;
import app.core.RequestConfig;

public final class AuthConfigPair {

    public RequestConfig requestConfig;

    public FallbackConfig fallbackConfig;
}
