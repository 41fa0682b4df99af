// Stand-in for the IM SDK's team service (outside code).
package com.netease.nimlib.sdk.v2.team;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.team.params.V2NIMCreateTeamParams;
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult;
import java.util.List;

public interface V2NIMTeamService {
  /**
   * The IM SDK's createTeam also takes a postscript and an antispam configuration; this stub
   * leaves both out.
   */
  void createTeam(V2NIMCreateTeamParams params, List<String> inviteeAccountIds,
      V2NIMSuccessCallback<V2NIMCreateTeamResult> success, V2NIMFailureCallback failure);
}
