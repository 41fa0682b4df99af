// Stand-in for the IM SDK's conversation group (outside code).
package com.netease.nimlib.sdk.v2.conversation.model;

public class V2NIMConversationGroup {
  private final String groupId;
  private final String name;

  public V2NIMConversationGroup(String groupId, String name) {
    this.groupId = groupId;
    this.name = name;
  }
}
