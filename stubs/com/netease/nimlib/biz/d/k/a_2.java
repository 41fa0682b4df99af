// Stand-in for a session-service lambda host of the IM SDK (outside code): a plain stand-in with no protocol layer; hands back the ack it is given.
package com.netease.nimlib.biz.d.k;

import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

public class a_2 {
  public static Object d(a_2 service, SessionAckInfo ack) {
    return ack;
  }
}
