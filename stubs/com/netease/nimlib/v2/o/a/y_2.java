// Stand-in for a V2 service lambda host of the IM SDK (outside code): a plain stand-in with no protocol layer; hands back the packet it is given.
package com.netease.nimlib.v2.o.a;

import com.netease.nimlib.push.packet.b.c;

public class y_2 {
  public static Object d(y_2 service, c packet) {
    return packet;
  }
}
