// Stand-in for the IM SDK's signalling event (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.model;

import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType;

public class V2NIMSignallingEvent {
  private final V2NIMSignallingEventType eventType;
  private final V2NIMSignallingChannelInfo channelInfo;
  private final String operatorAccountId;
  private final String serverExtension;
  private final String requestId;
  private final V2NIMSignallingMember member;
  private final boolean offlineEnabled;

  public V2NIMSignallingEvent(V2NIMSignallingEventType eventType, V2NIMSignallingChannelInfo channelInfo,
      String operatorAccountId, String serverExtension, String requestId, V2NIMSignallingMember member,
      boolean offlineEnabled) {
    this.eventType = eventType;
    this.channelInfo = channelInfo;
    this.operatorAccountId = operatorAccountId;
    this.serverExtension = serverExtension;
    this.requestId = requestId;
    this.member = member;
    this.offlineEnabled = offlineEnabled;
  }

  public V2NIMSignallingEventType getEventType() {
    return eventType;
  }

  public V2NIMSignallingChannelInfo getChannelInfo() {
    return channelInfo;
  }

  public String getOperatorAccountId() {
    return operatorAccountId;
  }

  public String getServerExtension() {
    return serverExtension;
  }

  public String getRequestId() {
    return requestId;
  }

  public V2NIMSignallingMember getMember() {
    return member;
  }

  /** Kept for the receiver while it is offline. */
  public boolean isOfflineEnabled() {
    return offlineEnabled;
  }
}
