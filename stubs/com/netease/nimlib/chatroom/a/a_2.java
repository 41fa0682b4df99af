// Stand-in for a lambda host of the IM SDK's older chatroom service (outside code): it hands the temporary
// chat ban on to the chatroom client's listeners as the newer client does.
package com.netease.nimlib.chatroom.a;

public final class a_2 {
  public static void c(a_2 service, int chatroomClientId, long duration) {
    com.netease.nimlib.v2.chatroom.c.a_2.c(null, chatroomClientId, duration);
  }
}
