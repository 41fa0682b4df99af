// Stand-in for the IM SDK's team types (outside code).
package com.netease.nimlib.sdk.v2.team.enums;

public enum V2NIMTeamType {
  NORMAL,
  SUPER
}
