/*
 * Holds a pending terminate request: the call's recorder, its TerminalOptions, extra signalling
 * text and the signalling event type. It is stamped with elapsed realtime at construction, so
 * callers can later ask isValid whether it is still usable within a timeout.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType;

final class ToTerminalCall {
  public final P2PInfoRecorder infoRecorder;
  public final TerminalOptions options;
  public final String signalExtraInfo;
  public final V2NIMSignallingEventType eventType;
  public final long logTimestamp;

  public ToTerminalCall(
      P2PInfoRecorder infoRecorder,
      TerminalOptions options,
      String signalExtraInfo,
      V2NIMSignallingEventType eventType) {
    this.infoRecorder = infoRecorder;
    this.options = options;
    this.signalExtraInfo = signalExtraInfo;
    this.eventType = eventType;
    this.logTimestamp = SystemClock.elapsedRealtime();
  }

  /**
   * True only with a non-null recorder and non-null options, a non-empty IM channel id, and an age
   * within timeout ms, inclusive. For example, stamped at 10000 and checked at 12500 with timeout
   * 3000, the age is 2500 and the result is true; checked at 13001, it is false.
   */
  public boolean isValid(long timeout) {
    return infoRecorder != null
        && options != null
        && !TextUtils.isEmpty(infoRecorder.imChannelId())
        && SystemClock.elapsedRealtime() - logTimestamp <= timeout;
  }

  @Override
  public String toString() {
    return "ToTerminalCall{"
        + "infoRecorder="
        + infoRecorder
        + ", options="
        + options
        + ", signalExtraInfo='"
        + signalExtraInfo
        + '\''
        + ", eventType="
        + eventType
        + ", logTimestamp="
        + logTimestamp
        + '}';
  }
}
