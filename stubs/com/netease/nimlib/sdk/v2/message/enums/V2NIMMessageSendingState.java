// Stand-in for the IM SDK's message sending states (outside code).
package com.netease.nimlib.sdk.v2.message.enums;

/**
 * Unlike the SDK's enum, there is no sending or unknown state.
 */
public enum V2NIMMessageSendingState {
  SUCCEEDED,
  FAILED
}
