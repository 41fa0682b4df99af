// Stand-in for the IM SDK's signalling config (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.config;

public class V2NIMSignallingConfig {
  public long selfUid;
  public boolean offlineEnabled = true;

  public void setSelfUid(long selfUid) {
    this.selfUid = selfUid;
  }

  public void setOfflineEnabled(boolean offlineEnabled) {
    this.offlineEnabled = offlineEnabled;
  }
}
