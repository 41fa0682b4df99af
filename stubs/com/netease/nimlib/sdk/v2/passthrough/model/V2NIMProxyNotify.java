// Stand-in for the IM SDK's passthrough notification (outside code): a body pushed by the app's server.
package com.netease.nimlib.sdk.v2.passthrough.model;

/**
 * Only the body has a getter here, while the SDK's class also exposes the sender and time.
 */
public class V2NIMProxyNotify {
  private final String fromAccountId;
  private final String body;
  private final long time;

  public V2NIMProxyNotify(String fromAccountId, String body, long time) {
    this.fromAccountId = fromAccountId;
    this.body = body;
    this.time = time;
  }

  public String getBody() {
    return body;
  }
}
