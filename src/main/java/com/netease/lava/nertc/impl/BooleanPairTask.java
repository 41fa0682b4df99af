/*
 * Runnable that holds a target and two booleans and, when run, passes them to one of two static
 * NERtcSinkWrapper methods chosen by kind.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Auto-generated lambda replacement for boolean pair dispatch.
 */
public final class BooleanPairTask implements Runnable {

  /**
   * Kind 0 casts target to NERtcSinkWrapper for the report method. Any other value casts it to
   * NERtcCallbackEx for the notify method.
   */
  public final int kind;
  public final Object target;
  public final boolean fallback;
  public final boolean mainStream;

  public BooleanPairTask(final Object target, final boolean fallback, final boolean mainStream, int kind) {
    this.kind = kind;
    this.target = target;
    this.fallback = fallback;
    this.mainStream = mainStream;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        NERtcSinkWrapper.reportLocalPublishFallbackToAudioOnly((NERtcSinkWrapper) target, fallback, mainStream);
        break;
      default:
        NERtcSinkWrapper.notifyLocalPublishFallbackToAudioOnly((NERtcCallbackEx) target, fallback, mainStream);
        break;
    }
  }
}
