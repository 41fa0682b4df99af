// Stand-in for the IM SDK's chatroom message (outside code).
package com.netease.nimlib.sdk.v2.chatroom.model;

import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageAttachmentUploadState;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageSendingState;

public class V2NIMChatroomMessage {
  private final String messageClientId;
  private final String senderId;
  private final String text;
  private final V2NIMMessageSendingState sendingState;

  public V2NIMChatroomMessage(String messageClientId, String senderId, String text,
      V2NIMMessageSendingState sendingState) {
    this.messageClientId = messageClientId;
    this.senderId = senderId;
    this.text = text;
    this.sendingState = sendingState;
  }

  public String getMessageClientId() {
    return messageClientId;
  }

  public String getSenderId() {
    return senderId;
  }

  public V2NIMMessageSendingState getSendingState() {
    return sendingState;
  }

  /** Text messages carry no attachment. */
  public V2NIMMessageAttachmentUploadState getAttachmentUploadState() {
    // Every message in this stub reports NONE, whatever it carries; the SDK's chatroom message
    // instead reports the actual upload state of its attachment.
    return V2NIMMessageAttachmentUploadState.NONE;
  }
}
