/*
 * Plain holder: channelId and extraString are public, start null and are set directly.
 */
package com.netease.yunxin.kit.call.p2p.param;

/** Ends the call on the IM channel channelId (empty for the current one). */
public class NEHangupParam {
  public String channelId;
  public String extraString;
  /** The reason sent to the other side; the engine reads it by reflection, null sends 0. */
  private Integer extraCode;
}
