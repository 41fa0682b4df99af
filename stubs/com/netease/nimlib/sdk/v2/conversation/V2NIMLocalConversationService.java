// Stand-in for the IM SDK's local conversation service (outside code): listeners are kept by the SDK's notification center.
package com.netease.nimlib.sdk.v2.conversation;

import com.netease.nimlib.v2.notification.LocalConversationNotificationCenter;

public interface V2NIMLocalConversationService {
  default void addConversationListener(V2NIMLocalConversationListener listener) {
    LocalConversationNotificationCenter.addLocalConversationListener(listener);
  }

  default void removeConversationListener(V2NIMLocalConversationListener listener) {
    LocalConversationNotificationCenter.removeLocalConversationListener(listener);
  }
}
