// Stand-in for a message-service lambda host of the IM SDK (outside code): a plain stand-in with no protocol layer; hands back the option it is given.
package com.netease.nimlib.biz.c.j;

import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;

public class d {
  public static Object d(d service, MsgDeleteSelfOption option) {
    return option;
  }
}
