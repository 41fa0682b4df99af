/*
 * Static helpers that each call one method on the given delegate at once, on the caller's thread,
 * with no state and no checks; a null delegate throws NullPointerException. notifyCameraAvailable
 * maps onto onCameraAvailable, and each of the others onto the delegate method for the same event.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;

/** Hands one event to one legacy delegate. */
public final class NERTCInternalDelegateManager {
  private NERTCInternalDelegateManager() {}

  public static void notifyCameraAvailable(String accId, boolean available, NERTCCallingDelegate delegate) {
    delegate.onCameraAvailable(accId, available);
  }

  public static void notifyAudioAvailable(String accId, boolean available, NERTCCallingDelegate delegate) {
    delegate.onAudioAvailable(accId, available);
  }

  public static void notifyAudioMuted(String accId, boolean muted, NERTCCallingDelegate delegate) {
    delegate.onAudioMuted(accId, muted);
  }

  public static void notifyVideoMuted(String accId, boolean muted, NERTCCallingDelegate delegate) {
    delegate.onVideoMuted(accId, muted);
  }

  public static void notifyCallTypeChange(NECallTypeChangeInfo info, NERTCCallingDelegate delegate) {
    delegate.onCallTypeChange(info);
  }
}
