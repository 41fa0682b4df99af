// Stand-in for a message-cache lambda host of the IM SDK (outside code): a plain stand-in with no protocol layer; hands back the ack it is given.
package com.netease.nimlib.k;

import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

public class b_2 {
  public static Object c(b_2 cache, SessionAckInfo ack) {
    return ack;
  }
}
