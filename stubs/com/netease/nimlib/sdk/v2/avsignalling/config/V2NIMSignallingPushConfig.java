// Stand-in for the IM SDK's signalling push config (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.config;

public class V2NIMSignallingPushConfig {
  public final boolean pushEnabled;
  public final String pushTitle;
  public final String pushContent;
  public final String pushPayload;

  public V2NIMSignallingPushConfig(boolean pushEnabled, String pushTitle, String pushContent, String pushPayload) {
    this.pushEnabled = pushEnabled;
    this.pushTitle = pushTitle;
    this.pushContent = pushContent;
    this.pushPayload = pushPayload;
  }
}
