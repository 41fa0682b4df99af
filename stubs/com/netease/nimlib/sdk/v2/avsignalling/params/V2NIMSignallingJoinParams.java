// Stand-in for the IM SDK's signalling join parameters (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.params;

import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingConfig;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingRtcConfig;

public class V2NIMSignallingJoinParams {
  public String channelId;
  public V2NIMSignallingConfig signallingConfig = new V2NIMSignallingConfig();
  public V2NIMSignallingRtcConfig rtcConfig;
  public String serverExtension;

  public static class Builder {
    private final V2NIMSignallingJoinParams params = new V2NIMSignallingJoinParams();

    public Builder(String channelId) {
      params.channelId = channelId;
    }

    public Builder signallingConfig(V2NIMSignallingConfig signallingConfig) {
      params.signallingConfig = signallingConfig;
      return this;
    }

    public Builder serverExtension(String serverExtension) {
      params.serverExtension = serverExtension;
      return this;
    }

    public Builder rtcConfig(V2NIMSignallingRtcConfig rtcConfig) {
      params.rtcConfig = rtcConfig;
      return this;
    }

    public V2NIMSignallingJoinParams build() {
      return params;
    }
  }
}
