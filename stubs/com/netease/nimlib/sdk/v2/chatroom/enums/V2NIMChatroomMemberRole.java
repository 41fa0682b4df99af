// Stand-in for the IM SDK's chatroom member roles (outside code).
package com.netease.nimlib.sdk.v2.chatroom.enums;

public enum V2NIMChatroomMemberRole {
  NORMAL,
  MANAGER
}
