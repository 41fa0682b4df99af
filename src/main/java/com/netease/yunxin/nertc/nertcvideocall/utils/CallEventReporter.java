/*
 * Builds usage records and writes each one to the log at info level, every record carrying the
 * shared common fields. init fills those fields once and setCurrentUserAccId replaces the account
 * later, so each record shows the values current when it is logged. API records are chained param
 * calls ended by toReport. Connection records collect time marks and flags in a
 * CallKitCommonEvent, which reportCommonEvent logs and clear empties for reuse.
 */
package com.netease.yunxin.nertc.nertcvideocall.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The call kit's usage events: each API call, and the timings of a call's connection. They go to the log. */
public final class CallEventReporter {
  private static final String TAG = "CallEventReporter";
  /**
   * Static and insertion-ordered, and shared by both record kinds; before init it holds nothing.
   */
  private static final Map<String, Object> common = new LinkedHashMap<>();

  private CallEventReporter() {}

  public static void init(String appKey, int initRtcMode, String accId, String framework, String channel) {
    // Only half of the app key reaches the log: a 10-character key is written as its first 5
    // characters followed by "***".
    common.put("appKey", InfoFilterUtils.subInfo(appKey));
    common.put("initRtcMode", initRtcMode);
    common.put("framework", framework);
    common.put("channel", channel);
    // Putting accId again later keeps its place in the ordered map and only replaces the value.
    setCurrentUserAccId(accId);
  }

  public static void setCurrentUserAccId(String accId) {
    common.put("accId", accId);
  }

  public static void reportCommonEvent(CallKitCommonEvent event) {
    // No isValid check happens here, so a record without a call id is logged as well.
    ALog.i(TAG, new ParameterMap("connect").append("common", common).append("values", event.values).toValue());
  }

  /** One call of the engine's API with its parameters and result. */
  public static final class CallKitApiEvent {
    private final ParameterMap map;

    public CallKitApiEvent(String api) {
      map = new ParameterMap(api);
    }

    public CallKitApiEvent callId(String callId) {
      return param("callId", callId);
    }

    public CallKitApiEvent code(int code) {
      return param("code", code);
    }

    public CallKitApiEvent msg(Object msg) {
      return param("msg", msg);
    }

    public CallKitApiEvent params(Object params) {
      return param("params", params);
    }

    /**
     * Writes under the same key as params.
     */
    public CallKitApiEvent paramMap(Map<String, Object> params) {
      return param("params", params);
    }

    /**
     * Every typed setter ends here and returns this, so a record is built in one chain ending in
     * toReport.
     */
    public CallKitApiEvent param(String key, Object value) {
      map.append(key, value);
      return this;
    }

    public void toReport() {
      ALog.i(TAG, new ParameterMap("api").append("common", common).append("event", map).toValue());
    }
  }

  /** The moments of one call's connection, as elapsed-time stamps, and its flags. */
  public static final class CallKitCommonEvent {
    /**
     * Keys keep the order they were first set in; putting a key again replaces its value, so
     * marking a moment twice keeps only the later stamp.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    private CallKitCommonEvent put(String key, Object value) {
      values.put(key, value);
      return this;
    }

    private CallKitCommonEvent mark(String key) {
      // Stamps with the milliseconds since boot, deep sleep included, so two stamps subtract to a
      // duration even if the wall clock changes: start 1000 and end 1450 mean 450 ms.
      return put(key, SystemClock.elapsedRealtime());
    }

    private boolean marked(String name) {
      // Both halves must be present: a start stamped with no end yet gives false.
      return values.containsKey(name + "Start") && values.containsKey(name + "End");
    }

    public CallKitCommonEvent clear() {
      values.clear();
      return this;
    }

    public boolean isValid() {
      // The cast needs callId to have been set through callId(String); a record whose call id is
      // missing, null or empty counts as invalid.
      return !TextUtils.isEmpty((String) values.get("callId"));
    }

    public boolean isRtcAudioTimeAvailable() {
      return marked("rtcAudioTime");
    }

    public boolean isRtcVideoTimeAvailable() {
      return marked("rtcVideoTime");
    }

    public CallKitCommonEvent callId(String callId) {
      return put("callId", callId);
    }

    public CallKitCommonEvent isCaller(boolean caller) {
      return put("isCaller", caller);
    }

    public CallKitCommonEvent joinRtcWhenCall(boolean join) {
      return put("joinRtcWhenCall", join);
    }

    public CallKitCommonEvent isQuickCall(boolean quick) {
      return put("isQuickCall", quick);
    }

    public CallKitCommonEvent isAccepted(boolean accepted) {
      return put("isAccepted", accepted);
    }

    public CallKitCommonEvent isRemoteJoinRtc(boolean joined) {
      return put("isRemoteJoinRtc", joined);
    }

    public CallKitCommonEvent rtcCid(long cid) {
      return put("rtcCid", cid);
    }

    public CallKitCommonEvent rtcUid(long uid) {
      return put("rtcUid", uid);
    }

    public CallKitCommonEvent startTime() {
      return mark("startTime");
    }

    public CallKitCommonEvent waitTimeStart() {
      return mark("waitTimeStart");
    }

    public CallKitCommonEvent waitTimeEnd() {
      return mark("waitTimeEnd");
    }

    public CallKitCommonEvent callCostTimeStart() {
      return mark("callCostTimeStart");
    }

    public CallKitCommonEvent callCostTimeEnd() {
      return mark("callCostTimeEnd");
    }

    public CallKitCommonEvent rtcInitCostTimeStart() {
      return mark("rtcInitCostTimeStart");
    }

    public CallKitCommonEvent rtcInitCostTimeEnd() {
      return mark("rtcInitCostTimeEnd");
    }

    public CallKitCommonEvent rtcJoinTimeStart() {
      return mark("rtcJoinTimeStart");
    }

    public CallKitCommonEvent rtcJoinTimeEnd() {
      return mark("rtcJoinTimeEnd");
    }

    public CallKitCommonEvent rtcVideoTimeStart() {
      return mark("rtcVideoTimeStart");
    }

    public CallKitCommonEvent rtcVideoTimeEnd() {
      return mark("rtcVideoTimeEnd");
    }

    public CallKitCommonEvent rtcAudioTimeStart() {
      return mark("rtcAudioTimeStart");
    }

    public CallKitCommonEvent rtcAudioTimeEnd() {
      return mark("rtcAudioTimeEnd");
    }

    public CallKitCommonEvent firstVideoFrameTimeStart() {
      return mark("firstVideoFrameTimeStart");
    }

    public CallKitCommonEvent firstVideoFrameTimeEnd() {
      return mark("firstVideoFrameTimeEnd");
    }

    public CallKitCommonEvent firstAudioFrameTimeStart() {
      return mark("firstAudioFrameTimeStart");
    }

    public CallKitCommonEvent firstAudioFrameTimeEnd() {
      return mark("firstAudioFrameTimeEnd");
    }

    public CallKitCommonEvent acceptTimeStart() {
      return mark("acceptTimeStart");
    }

    public CallKitCommonEvent acceptTimeEnd() {
      return mark("acceptTimeEnd");
    }
  }
}
