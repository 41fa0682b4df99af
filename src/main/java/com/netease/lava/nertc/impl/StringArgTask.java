package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Auto-generated lambda replacement for String-argument dispatch.
 */
public final class StringArgTask implements Runnable {

  public final int kind;
  public final NERtcCallbackEx callback;
  public final String taskId;
  public final int code;
  public final String url;

  public StringArgTask(final NERtcCallbackEx callback, final String taskId, final int code, final String url) {
    this.kind = 0;
    this.callback = callback;
    this.taskId = taskId;
    this.code = code;
    this.url = url;
  }

  /**
   * The swapped order of url and code is what selects this overload, and it always sets kind 1.
   * Both branches in run pass the fields in the same order.
   */
  public StringArgTask(final NERtcCallbackEx callback, final String taskId, final String url, final int code) {
    this.kind = 1;
    this.callback = callback;
    this.taskId = taskId;
    this.url = url;
    this.code = code;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.notifyLiveStreamTaskAdded(callback, taskId, code, url);
        break;
      default:
        // Only kind 1 reaches here, because no constructor sets any other value.
        NERtcSinkWrapper.notifyLiveStreamTaskUpdated(callback, taskId, code, url);
        break;
    }
  }
}
