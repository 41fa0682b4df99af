/*
 * Builds a RequestConfig from a pool size chosen by version, a fixed keep-alive of 30 and an
 * optional pool name.
 */
package app.core;

import app.auth.AppDefaults;

public final class PoolConfigBuilder {
  public String poolName;
  public final int poolSize;
  public final int keepAliveSeconds;

  public PoolConfigBuilder(int version) {
    // Only version 1 uses the AppDefaults pool size.
    if (version != 1) {
      // Any version other than 1 uses RequestConfig.DEFAULT_POOL_SIZE, which is at least 2.
      poolSize = RequestConfig.DEFAULT_POOL_SIZE;
      keepAliveSeconds = 30;
    } else {
      poolSize = AppDefaults.DEFAULT_HOST;
      keepAliveSeconds = 30;
    }
  }

  /**
   * The pool name is cleared after building, so each name serves only one config.
   */
  public final RequestConfig build() {
    // The config is built before poolName is cleared, so it receives the name that was set.
    RequestConfig config = new RequestConfig(this);
    poolName = null;
    return config;
  }
}
