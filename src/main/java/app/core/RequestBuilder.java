package app.core;

import app.auth.AppDefaults;

public final class RequestBuilder {
  public String token;
  public final int defaultHost;
  public final int timeoutSeconds;

  public RequestBuilder(int version) {
    // Only version 1 uses the AppDefaults host.
    if (version != 1) {
      defaultHost = RequestConfig.DEFAULT_HOST;
      timeoutSeconds = 30;
    } else {
      defaultHost = AppDefaults.DEFAULT_HOST;
      timeoutSeconds = 30;
    }
  }

  /**
   * The token is cleared after building, so each token serves only one config.
   */
  public final RequestConfig build() {
    RequestConfig config = new RequestConfig(this);
    token = null;
    return config;
  }
}
