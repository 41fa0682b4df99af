// Stand-in for the RTC SDK's network quality of one user (outside code).
package com.netease.lava.nertc.sdk.stats;

/**
 * Holds only the user and the uplink status, unlike the SDK's class, which also reports a downlink
 * status.
 */
public class NERtcNetworkQualityInfo {
  public long userId;
  public int upStatus;
}
