// Stand-in for the IM SDK's team mute modes (outside code).
package com.netease.nimlib.sdk.v2.setting.enums;

public enum V2NIMTeamMessageMuteMode {
  OFF,
  ON
}
