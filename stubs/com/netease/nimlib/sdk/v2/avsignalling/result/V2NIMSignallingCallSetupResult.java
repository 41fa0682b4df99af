// Stand-in for the IM SDK's signalling call setup result (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.result;

import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRtcInfo;

public class V2NIMSignallingCallSetupResult extends V2NIMSignallingCallResult {
  private final int callStatus;

  public V2NIMSignallingCallSetupResult(V2NIMSignallingRoomInfo roomInfo, V2NIMSignallingRtcInfo rtcInfo, int callStatus) {
    super(roomInfo, rtcInfo);
    this.callStatus = callStatus;
  }

  public int getCallStatus() {
    return callStatus;
  }
}
