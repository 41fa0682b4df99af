// Stand-in for the IM SDK's untagged log (outside code).
package com.netease.nimlib.log;

import com.netease.nimlib.log.core.base.CoreLog;

public class SdkLog {

  public static void debug(String msg) {
    CoreLog.debug("NIM", msg);
  }
}
