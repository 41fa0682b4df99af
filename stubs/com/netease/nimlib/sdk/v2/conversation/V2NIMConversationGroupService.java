// Stand-in for the IM SDK's conversation group service (outside code): listeners are kept by the SDK's notification center.
package com.netease.nimlib.sdk.v2.conversation;

import com.netease.nimlib.v2.notification.ConversationGroupNotificationCenter;

public interface V2NIMConversationGroupService {
  default void addConversationGroupListener(V2NIMConversationGroupListener listener) {
    ConversationGroupNotificationCenter.addGroupListener(listener);
  }

  default void removeConversationGroupListener(V2NIMConversationGroupListener listener) {
    ConversationGroupNotificationCenter.removeGroupListener(listener);
  }
}
