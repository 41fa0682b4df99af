// Stand-in for the IM SDK's signalling listener (outside code).
package com.netease.nimlib.sdk.v2.avsignalling;

import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import java.util.List;

public interface V2NIMSignallingListener {
  void onOnlineEvent(V2NIMSignallingEvent event);

  void onOfflineEvent(List<V2NIMSignallingEvent> events);

  void onMultiClientEvent(V2NIMSignallingEvent event);

  void onSyncRoomInfoList(List<V2NIMSignallingRoomInfo> rooms);
}
