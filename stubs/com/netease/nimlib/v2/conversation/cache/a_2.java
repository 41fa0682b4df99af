// Stand-in for a lambda host of the IM SDK's local conversation cache (outside code): tells of the read time
// that the conversations given now have.
package com.netease.nimlib.v2.conversation.cache;

import com.netease.nimlib.v2.notification.LocalConversationNotificationCenter;
import java.util.ArrayList;

public final class a_2 {
  public static void c(ArrayList<String> conversationIds, long readTime) {
    for (String conversationId : conversationIds) {
      LocalConversationNotificationCenter.postConversationReadTimeUpdated(conversationId, readTime);
    }
  }
}
