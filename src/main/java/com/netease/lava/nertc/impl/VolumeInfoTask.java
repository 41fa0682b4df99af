/*
 * Runnable that pairs a target with a long timestamp and an Object payload and, when run, casts
 * both to the types the chosen branch needs before calling a static method. Kinds 0, 2 and 4 use a
 * NERtcSinkWrapper target and kinds 1, 3 and 5 a callback. The default branch reaches
 * ChatroomNotificationCenter with a CopyOnWriteArraySet target.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo;
import com.netease.yunxin.lite.model.LiteSDKAudioVolumeInfo;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Auto-generated lambda replacement for payload + timestamp dispatch.
 */
public final class VolumeInfoTask implements Runnable {

  public final int kind;
  public final Object target;
  public final long timestamp;
  public final Object payload;

  public VolumeInfoTask(final Object target, final long timestamp, final Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.timestamp = timestamp;
    this.payload = payload;
  }

  /**
   * Typing payload as Serializable gives callers a second argument order. The run method treats
   * the payload the same whichever constructor stored it.
   */
  public VolumeInfoTask(final Object target, final Serializable payload, final long timestamp, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.timestamp = timestamp;
  }

  @Override
  public void run() {
    switch (kind) {
      // The payload is a String for kinds 0, 1 and the default, LiteSDKAudioVolumeInfo[] for kinds
      // 2 and 3, and NERtcUserJoinExtraInfo for kinds 4 and 5. A mismatch throws
      // ClassCastException here.
      case 0:
        NERtcSinkWrapper.reportRecvSEIMsg((NERtcSinkWrapper) target, timestamp, (String) payload);
        break;
      case 1:
        NERtcSinkWrapper.notifyRecvSEIMsg((NERtcCallbackEx) target, timestamp, (String) payload);
        break;
      case 2:
        NERtcSinkWrapper.reportRemoteAudioVolumeIndication((NERtcSinkWrapper) target, (LiteSDKAudioVolumeInfo[]) payload, timestamp);
        break;
      case 3:
        NERtcSinkWrapper.notifyRemoteAudioVolumeIndication((NERtcCallbackEx) target, (LiteSDKAudioVolumeInfo[]) payload, timestamp);
        break;
      case 4:
        NERtcSinkWrapper.reportUserJoined((NERtcSinkWrapper) target, timestamp, (NERtcUserJoinExtraInfo) payload);
        break;
      case 5:
        NERtcSinkWrapper.notifyUserJoined((NERtcCallback) target, timestamp, (NERtcUserJoinExtraInfo) payload);
        break;
      default:
        com.netease.nimlib.v2.chatroom.notification.ChatroomNotificationCenter.dispatchMessageRevoked((CopyOnWriteArraySet) target, (String) payload, timestamp);
        break;
    }
  }
}
