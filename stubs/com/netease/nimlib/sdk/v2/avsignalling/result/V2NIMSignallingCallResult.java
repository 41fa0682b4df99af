// Stand-in for the IM SDK's signalling call result (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.result;

import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRtcInfo;

public class V2NIMSignallingCallResult {
  private final V2NIMSignallingRoomInfo roomInfo;
  private final V2NIMSignallingRtcInfo rtcInfo;

  public V2NIMSignallingCallResult(V2NIMSignallingRoomInfo roomInfo, V2NIMSignallingRtcInfo rtcInfo) {
    this.roomInfo = roomInfo;
    this.rtcInfo = rtcInfo;
  }

  public V2NIMSignallingRoomInfo getRoomInfo() {
    return roomInfo;
  }

  public V2NIMSignallingRtcInfo getRtcInfo() {
    return rtcInfo;
  }
}
