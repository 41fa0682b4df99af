// Stand-in for the IM SDK's entry point (outside code): hands out the services of the in-memory IM server.
package com.netease.nimlib.sdk;

import com.netease.nimlib.server.ImServer;

public class NIMClient {

  public static <T> T getService(Class<T> clazz) {
    return ImServer.get().service(clazz);
  }

  /**
   * A fixed string in this stub, unlike the SDK, which reports the version it was built as.
   */
  public static String getSDKVersion() {
    return "10.0.0";
  }

  public static String getCurrentAccount() {
    return ImServer.get().currentAccount();
  }
}
