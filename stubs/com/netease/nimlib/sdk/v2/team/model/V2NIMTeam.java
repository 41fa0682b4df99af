// Stand-in for the IM SDK's V2 team (outside code).
package com.netease.nimlib.sdk.v2.team.model;

public class V2NIMTeam {
  private final String teamId;
  private final String name;
  private final String avatar;

  public V2NIMTeam(String teamId, String name, String avatar) {
    this.teamId = teamId;
    this.name = name;
    this.avatar = avatar;
  }

  public String getTeamId() {
    return teamId;
  }

  public String getName() {
    return name;
  }

  public String getAvatar() {
    return avatar;
  }
}
