// Stand-in for the IM SDK's custom notification (outside code): the content its sender set.
package com.netease.nimlib.sdk.v2.notification;

/**
 * Only the content is kept, while the SDK's notification also carries sender, receiver and time.
 */
public class V2NIMCustomNotification {
  private final String content;

  public V2NIMCustomNotification(String content) {
    this.content = content;
  }

  public String getContent() {
    return content;
  }
}
