/*
 * Called by LocalConversationFragment with each new total unread count.
 */
package com.netease.yunxin.kit.conversationkit.local.ui.page.interfaces;

/** Hears the total unread count of the local conversation page. */
public interface IConversationCallback {
  void updateUnreadCount(int count);
}
