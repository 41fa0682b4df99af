// Stand-in for the IM SDK's signalling call parameters (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.params;

import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingConfig;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingPushConfig;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingRtcConfig;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;

public class V2NIMSignallingCallParams {
  public String calleeAccountId;
  public String requestId;
  public V2NIMSignallingChannelType channelType;
  public V2NIMSignallingConfig signallingConfig = new V2NIMSignallingConfig();
  public V2NIMSignallingPushConfig pushConfig;
  public V2NIMSignallingRtcConfig rtcConfig;
  public String serverExtension;
  public String channelExtension;

  public static class Builder {
    private final V2NIMSignallingCallParams params = new V2NIMSignallingCallParams();

    public Builder(String calleeAccountId, String requestId, V2NIMSignallingChannelType channelType) {
      params.calleeAccountId = calleeAccountId;
      params.requestId = requestId;
      params.channelType = channelType;
    }

    public Builder signallingConfig(V2NIMSignallingConfig signallingConfig) {
      params.signallingConfig = signallingConfig;
      return this;
    }

    public Builder pushConfig(V2NIMSignallingPushConfig pushConfig) {
      params.pushConfig = pushConfig;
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

    public Builder channelExtension(String channelExtension) {
      params.channelExtension = channelExtension;
      return this;
    }

    public V2NIMSignallingCallParams build() {
      return params;
    }
  }
}
