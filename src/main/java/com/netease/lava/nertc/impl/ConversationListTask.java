/*
 * Runnable that pairs an Object with a long and dispatches by kind when run. Kinds 0 and 1 cast
 * the object to NERtcCallback for the user audio start and stop notifications, and other kinds
 * cast it to ArrayList.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;

import java.util.ArrayList;

/**
 * Auto-generated lambda replacement for callback/list + timestamp dispatch.
 */
public final class ConversationListTask implements Runnable {

  public final int kind;
  public final Object list;
  public final long value;

  /**
   * Kind comes first. The holder is typed Object so one class can carry either a callback or a
   * list.
   */
  public ConversationListTask(int kind, final long value, final Object list) {
    this.kind = kind;
    this.list = list;
    this.value = value;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.notifyUserAudioStart((NERtcCallback) list, value);
        break;
      case 1:
        NERtcSinkWrapper.notifyUserAudioStop((NERtcCallback) list, value);
        break;
      default:
        com.netease.nimlib.v2.conversation.cache.a_2.c((ArrayList) list, value);
        break;
    }
  }
}
