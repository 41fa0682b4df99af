// Stand-in for the IM SDK's local conversation service (outside code): listeners are kept by the SDK's notification center;
// the list is refused while nobody is signed in.
package com.netease.nimlib.sdk.v2.conversation;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.server.ConversationServer;
import com.netease.nimlib.server.ImServer;
import com.netease.nimlib.v2.notification.LocalConversationNotificationCenter;
import java.util.List;

public interface V2NIMLocalConversationService {
  default void addConversationListener(V2NIMLocalConversationListener listener) {
    LocalConversationNotificationCenter.addLocalConversationListener(listener);
  }

  default void removeConversationListener(V2NIMLocalConversationListener listener) {
    LocalConversationNotificationCenter.removeLocalConversationListener(listener);
  }

  default void getConversationList(V2NIMSuccessCallback<List<V2NIMLocalConversation>> success,
      V2NIMFailureCallback failure) {
    if (ImServer.get().currentAccount() == null) {
      failure.onFailure(new V2NIMError(ImServer.CODE_NOT_LOGGED_IN, "not logged in"));
    } else {
      success.onSuccess(ConversationServer.get().localConversations());
    }
  }
}
