// Stand-in for the IM SDK's friend listener (outside code).
package com.netease.nimlib.sdk.v2.friend;

public interface V2NIMFriendListener {
  void onFriendAdded(V2NIMFriend friend);

  /** Someone asks to become a friend; unreadCount is the number of unread applications. */
  void onFriendAddApplication(String applicantAccountId, int unreadCount);
}
