// Stand-in for a chatroom-link lambda host of the IM SDK (outside code): a plain stand-in with no link layer; nothing to reconnect.
package com.netease.nimlib.chatroom;

public class d_2 {
  public static void a(d_2 link, com.netease.nimlib.push.b.b_2.a_2 event) {
  }
}
