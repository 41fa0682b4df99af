package com.netease.yunxin.kit.corekit.im2;

import com.netease.nimlib.sdk.NIMClient;

/** Entry point of the IM kit. */
public class IMKitClient {

  /** The logged-in account, or null. */
  public static String account() {
    return NIMClient.getCurrentAccount();
  }
}
