// Stand-in for a message-cache lambda host of the IM SDK (outside code): a plain stand-in with no protocol layer; hands back the message it is given.
package com.netease.nimlib.k;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.List;

public class j_2 {
  public static Object d(List<?> collected, IMMessage message) {
    return message;
  }
}
