/*
 * Holds one ChatMapWrapper in a final public field that is set once by the constructor and never
 * reassigned.
 */
package com.netease.yunxin.kit.locationkit;

public final class ChatMapWrapperHolder {
  public final ChatMapWrapper chatMapWrapper;

  public ChatMapWrapperHolder(ChatMapWrapper chatMapWrapper) {
    this.chatMapWrapper = chatMapWrapper;
  }
}
