// Stand-in for the IM SDK's one-to-one mute modes (outside code).
package com.netease.nimlib.sdk.v2.setting.enums;

public enum V2NIMP2PMessageMuteMode {
  OFF,
  ON
}
