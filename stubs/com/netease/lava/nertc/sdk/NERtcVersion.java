// Stand-in for the RTC SDK's version info (outside code).
package com.netease.lava.nertc.sdk;

public class NERtcVersion {
  public final String versionName;

  NERtcVersion(String versionName) {
    this.versionName = versionName;
  }
}
