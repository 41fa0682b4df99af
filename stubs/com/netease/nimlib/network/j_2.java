// Stand-in for a network-check lambda host of the IM SDK (outside code): a plain stand-in with no network layer; nothing to update.
package com.netease.nimlib.network;

public class j_2 {
  public static void b(j_2 checker, boolean available) {
  }
}
