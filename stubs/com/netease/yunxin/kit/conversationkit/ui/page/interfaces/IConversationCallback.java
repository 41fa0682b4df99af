// Stand-in for the conversation kit's page callback (outside code).
package com.netease.yunxin.kit.conversationkit.ui.page.interfaces;

public interface IConversationCallback {
  void updateUnreadCount(int count);
}
