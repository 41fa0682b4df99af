// Stand-in for the IM SDK's chatroom member (outside code).
package com.netease.nimlib.sdk.v2.chatroom.model;

public class V2NIMChatroomMember {
  private final String roomId;
  private final String accountId;

  public V2NIMChatroomMember(String roomId, String accountId) {
    this.roomId = roomId;
    this.accountId = accountId;
  }

  public String getRoomId() {
    return roomId;
  }

  public String getAccountId() {
    return accountId;
  }
}
