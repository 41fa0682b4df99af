// Stand-in for a lambda host of the IM SDK's chatroom client (outside code): tells the chatroom client's
// listeners that this member is banned from chatting for the time given (no longer, at 0).
package com.netease.nimlib.v2.chatroom.c;

import com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter;

public final class a_2 {
  public static void c(a_2 client, int chatroomClientId, long duration) {
    ChatroomNotificationCenter.notifySelfTempChatBanned(chatroomClientId, duration > 0, duration);
  }
}
