// Stand-in for the IM SDK's attachment upload states (outside code).
package com.netease.nimlib.sdk.v2.message.enums;

public enum V2NIMMessageAttachmentUploadState {
  NONE
}
