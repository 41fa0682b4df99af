// Stand-in for a push-link lambda host of the IM SDK (outside code): a plain stand-in with no link layer; nothing to reconnect.
package com.netease.nimlib.push;

public class b_2 {
  public static void d(com.netease.nimlib.push.net.lbs.b_2 lbs, boolean available) {
  }
}
