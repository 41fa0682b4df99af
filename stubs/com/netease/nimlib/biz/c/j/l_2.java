// Stand-in for a message-service lambda host of the IM SDK (outside code): a plain stand-in with no protocol layer; hands back the packet it is given.
package com.netease.nimlib.biz.c.j;

import com.netease.nimlib.push.packet.b.c;

public class l_2 {
  public static Object d(l_2 service, c packet) {
    return packet;
  }
}
