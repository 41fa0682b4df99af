// Stand-in for a network-monitor lambda host of the IM SDK (outside code): a plain stand-in with no network layer; nothing to update.
package com.netease.nimlib.network;

import com.netease.nimlib.network.b.c;

public class g_2 {
  public static void b(g_2 monitor, c result) {
  }
}
