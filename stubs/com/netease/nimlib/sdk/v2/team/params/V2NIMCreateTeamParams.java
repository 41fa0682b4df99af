// Stand-in for the IM SDK's team creation parameters (outside code).
package com.netease.nimlib.sdk.v2.team.params;

public class V2NIMCreateTeamParams {
  public String name;
  public String avatar;

  public void setName(String name) {
    this.name = name;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }
}
