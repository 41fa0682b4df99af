// Stand-in for the team side of the IM server (outside code): the teams and their members, in memory.
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.params.V2NIMCreateTeamParams;
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps teams in memory only and answers at once on the caller's thread, with no round trip to a
 * server.
 */
public final class TeamServer implements V2NIMTeamService {
  private static final TeamServer INSTANCE = new TeamServer();

  private final Map<String, V2NIMTeam> teams = new HashMap<>();
  private final Map<String, List<String>> members = new HashMap<>();

  public static TeamServer get() {
    return INSTANCE;
  }

  /** The creator owns the new team; the invitees join it at once. */
  @Override
  public synchronized void createTeam(V2NIMCreateTeamParams params, List<String> inviteeAccountIds,
      V2NIMSuccessCallback<V2NIMCreateTeamResult> success, V2NIMFailureCallback failure) {
    String owner = ImServer.get().currentAccount();
    if (owner == null) {
      failure.onFailure(new V2NIMError(ImServer.CODE_NOT_LOGGED_IN, "not logged in"));
      return;
    }
    // Ids here count up from 1 in creation order, whereas the real server assigns its own team
    // ids.
    String teamId = String.valueOf(teams.size() + 1);
    V2NIMTeam team = new V2NIMTeam(teamId, params.name, params.avatar);
    List<String> accounts = new ArrayList<>(inviteeAccountIds);
    accounts.add(0, owner);
    teams.put(teamId, team);
    members.put(teamId, accounts);
    success.onSuccess(new V2NIMCreateTeamResult(team));
  }
}
