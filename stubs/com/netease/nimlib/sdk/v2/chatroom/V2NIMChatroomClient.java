// Stand-in for the IM SDK's chatroom client (outside code): one chatroom connection; its listeners are
// kept by the SDK's chatroom notification center under the client's instance id.
package com.netease.nimlib.sdk.v2.chatroom;

import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;
import java.util.concurrent.atomic.AtomicInteger;

public class V2NIMChatroomClient {
  private static final AtomicInteger lastInstanceId = new AtomicInteger();

  private final int instanceId = lastInstanceId.incrementAndGet();

  public int getInstanceId() {
    return instanceId;
  }

  public void addChatroomClientListener(V2NIMChatroomClientListener listener) {
    ChatroomNotificationCenter.addClientListener(instanceId, listener);
  }

  public void removeChatroomClientListener(V2NIMChatroomClientListener listener) {
    ChatroomNotificationCenter.removeClientListener(instanceId, listener);
  }

  public void addChatroomListener(V2NIMChatroomListener listener) {
    ChatroomNotificationCenter.addListener(instanceId, listener);
  }

  public void removeChatroomListener(V2NIMChatroomListener listener) {
    ChatroomNotificationCenter.removeListener(instanceId, listener);
  }
}
