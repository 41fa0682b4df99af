// Stand-in for the IM SDK's state flags (outside code): logged in and ready, cloud conversations on.
package com.netease.nimlib;

public final class SdkState {
  /** Set when an account has logged in and its data is synced. */
  public static volatile boolean ready;
  /** The SDK option that turns cloud conversations on. */
  public static volatile boolean cloudConversationEnabled;

  public static boolean isReady() {
    return ready;
  }

  public static boolean isCloudConversationEnabled() {
    return cloudConversationEnabled;
  }
}
