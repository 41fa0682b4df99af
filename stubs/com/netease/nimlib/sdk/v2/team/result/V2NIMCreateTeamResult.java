// Stand-in for the IM SDK's V2 team creation result (outside code).
package com.netease.nimlib.sdk.v2.team.result;

import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;

public class V2NIMCreateTeamResult {
  private final V2NIMTeam team;

  public V2NIMCreateTeamResult(V2NIMTeam team) {
    this.team = team;
  }

  public V2NIMTeam getTeam() {
    return team;
  }
}
