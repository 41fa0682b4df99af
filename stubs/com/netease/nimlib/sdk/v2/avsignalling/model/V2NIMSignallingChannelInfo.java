// Stand-in for the IM SDK's signalling channel info (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.model;

import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;

public class V2NIMSignallingChannelInfo {
  private final String channelId;
  private final String channelName;
  private final V2NIMSignallingChannelType channelType;

  public V2NIMSignallingChannelInfo(String channelId, String channelName, V2NIMSignallingChannelType channelType) {
    this.channelId = channelId;
    this.channelName = channelName;
    this.channelType = channelType;
  }

  public String getChannelId() {
    return channelId;
  }

  public String getChannelName() {
    return channelName;
  }

  public V2NIMSignallingChannelType getChannelType() {
    return channelType;
  }
}
