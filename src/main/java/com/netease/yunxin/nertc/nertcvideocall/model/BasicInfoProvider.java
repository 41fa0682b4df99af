/*
 * Maps an RTC uid back to an account; NERtcCallExtension calls it with waitSync true.
 */
package com.netease.yunxin.nertc.nertcvideocall.model;

/** Gives the extension the account of a call member's RTC uid. */
public interface BasicInfoProvider {
  String getAccIdByRtcUid(long rtcUid, boolean waitSync);
}
