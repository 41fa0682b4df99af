/*
 * Immutable switches fixed in the constructor. The two confirm flags are separate, so a switch to
 * video and a switch to audio can each wait for an answer or not.
 */
package com.netease.yunxin.kit.call.p2p.model;

public class NECallConfig {
  public final boolean enableOffline;
  /** A switch to video waits for the other side's answer. */
  public final boolean enableSwitchVideoConfirm;
  /** A switch to audio waits for the other side's answer. */
  public final boolean enableSwitchAudioConfirm;

  public NECallConfig(boolean enableOffline, boolean enableSwitchVideoConfirm, boolean enableSwitchAudioConfirm) {
    this.enableOffline = enableOffline;
    this.enableSwitchVideoConfirm = enableSwitchVideoConfirm;
    this.enableSwitchAudioConfirm = enableSwitchAudioConfirm;
  }
}
