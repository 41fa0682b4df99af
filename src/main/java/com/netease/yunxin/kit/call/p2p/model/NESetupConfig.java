/*
 * Only appKey is fixed at construction; every other field is public and mutable and is set after
 * the config is built.
 */
package com.netease.yunxin.kit.call.p2p.model;

import com.netease.yunxin.nertc.nertcvideocall.model.CallExtension;
import java.util.HashMap;
import java.util.Map;

/**
 * The engine's setup. initRtcMode says when the RTC engine starts: 1 at setup, 2 when a call goes out or an
 * invitation arrives, 3 when a call goes out or is accepted.
 */
public class NESetupConfig {
  public final String appKey;
  public String framework;
  public String channel;
  public long currentUserRtcUid;
  public boolean enableJoinRtcWhenCall;
  /**
   * Defaults to 1, which starts the RTC engine at setup.
   */
  public int initRtcMode = 1;
  /** The RTC side; null takes the one NECallExtensionMgr holds. */
  public CallExtension rtcCallExtension;
  /** Options for the RTC engine, handed to the extension as they are. */
  public Object rtcConfig;

  public NESetupConfig(String appKey) {
    this.appKey = appKey;
  }

  /**
   * Builds a new map on each call with the five reporting fields, primitives boxed; appKey,
   * rtcCallExtension and rtcConfig are left out.
   */
  public Map<String, Object> toReportParamMap() {
    Map<String, Object> map = new HashMap<>();
    map.put("framework", framework);
    map.put("channel", channel);
    map.put("currentUserRtcUid", currentUserRtcUid);
    map.put("enableJoinRtcWhenCall", enableJoinRtcWhenCall);
    map.put("initRtcMode", initRtcMode);
    return map;
  }
}
