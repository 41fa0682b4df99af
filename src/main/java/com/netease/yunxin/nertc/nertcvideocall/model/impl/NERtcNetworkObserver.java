/*
 * One callback for an array of per-user network quality entries from the RTC SDK.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo;

/** Hears the network quality of the RTC channel's users. */
public interface NERtcNetworkObserver {
  void onNetworkQuality(NERtcNetworkQualityInfo[] infos);
}
