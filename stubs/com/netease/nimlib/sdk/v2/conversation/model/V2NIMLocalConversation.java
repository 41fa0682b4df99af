// Stand-in for the IM SDK's local conversation (outside code).
package com.netease.nimlib.sdk.v2.conversation.model;

public class V2NIMLocalConversation {
  private final String conversationId;
  private final int unreadCount;

  public V2NIMLocalConversation(String conversationId, int unreadCount) {
    this.conversationId = conversationId;
    this.unreadCount = unreadCount;
  }

  public String getConversationId() {
    return conversationId;
  }

  public int getUnreadCount() {
    return unreadCount;
  }
}
