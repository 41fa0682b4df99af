// Stand-in for the IM SDK's chatroom client states (outside code).
package com.netease.nimlib.sdk.v2.chatroom.enums;

public enum V2NIMChatroomStatus {
  ENTERED,
  EXITED
}
