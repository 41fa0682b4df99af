// Stand-in for the IM SDK's cloud conversation service (outside code): listeners are kept by the SDK's notification center.
package com.netease.nimlib.sdk.v2.conversation;

import com.netease.nimlib.v2.notification.ConversationNotificationCenter;

public interface V2NIMConversationService {
  default void addConversationListener(V2NIMConversationListener listener) {
    ConversationNotificationCenter.addConversationListener(listener);
  }

  default void removeConversationListener(V2NIMConversationListener listener) {
    ConversationNotificationCenter.removeConversationListener(listener);
  }
}
