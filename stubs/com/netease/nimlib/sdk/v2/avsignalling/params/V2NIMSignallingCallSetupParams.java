// Stand-in for the IM SDK's signalling call setup (join and accept) parameters (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.params;

import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingConfig;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingRtcConfig;

public class V2NIMSignallingCallSetupParams {
  public String channelId;
  public String callerAccountId;
  public String requestId;
  public V2NIMSignallingConfig signallingConfig = new V2NIMSignallingConfig();
  public V2NIMSignallingRtcConfig rtcConfig;
  public String serverExtension;

  public static class Builder {
    private final V2NIMSignallingCallSetupParams params = new V2NIMSignallingCallSetupParams();

    public Builder(String channelId, String callerAccountId, String requestId) {
      params.channelId = channelId;
      params.callerAccountId = callerAccountId;
      params.requestId = requestId;
    }

    public Builder signallingConfig(V2NIMSignallingConfig signallingConfig) {
      params.signallingConfig = signallingConfig;
      return this;
    }

    public Builder rtcConfig(V2NIMSignallingRtcConfig rtcConfig) {
      params.rtcConfig = rtcConfig;
      return this;
    }

    public Builder serverExtension(String serverExtension) {
      params.serverExtension = serverExtension;
      return this;
    }

    public V2NIMSignallingCallSetupParams build() {
      return params;
    }
  }
}
