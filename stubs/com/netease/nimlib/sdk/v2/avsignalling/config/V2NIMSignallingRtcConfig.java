// Stand-in for the IM SDK's signalling RTC config (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.config;

public class V2NIMSignallingRtcConfig {
  public String rtcChannelName;
  public String rtcParams;
  public long rtcTokenTtl;

  public void setRtcChannelName(String rtcChannelName) {
    this.rtcChannelName = rtcChannelName;
  }

  public void setRtcParams(String rtcParams) {
    this.rtcParams = rtcParams;
  }

  public void setRtcTokenTtl(long rtcTokenTtl) {
    this.rtcTokenTtl = rtcTokenTtl;
  }
}
