// Stand-in for the IM server's pushes (outside code): the mute settings kept per account and team, the app
// server's passthrough notifications and an AI account's answers. Each reaches the SDK's notification centers.
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelCallResult;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelStreamCallResult;
import com.netease.nimlib.sdk.v2.passthrough.model.V2NIMProxyNotify;
import com.netease.nimlib.sdk.v2.setting.enums.V2NIMP2PMessageMuteMode;
import com.netease.nimlib.sdk.v2.setting.enums.V2NIMTeamMessageMuteMode;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;
import com.netease.nimlib.v2.notification.AINotificationCenter;
import com.netease.nimlib.v2.notification.PassthroughNotificationCenter;
import com.netease.nimlib.v2.notification.SettingNotificationCenter;
import java.util.HashMap;
import java.util.Map;

public final class PushServer {
  private static final PushServer INSTANCE = new PushServer();

  private final Map<String, V2NIMP2PMessageMuteMode> p2pMuteModes = new HashMap<>();
  private final Map<String, V2NIMTeamMessageMuteMode> teamMuteModes = new HashMap<>();

  public static PushServer get() {
    return INSTANCE;
  }

  /** Only a change is told; nothing is muted at first. */
  public synchronized void setP2PMessageMuteMode(String accountId, V2NIMP2PMessageMuteMode mode) {
    if (p2pMuteModes.getOrDefault(accountId, V2NIMP2PMessageMuteMode.OFF) != mode) {
      p2pMuteModes.put(accountId, mode);
      SettingNotificationCenter.postP2PMessageMuteModeChanged(accountId, mode);
    }
  }

  public synchronized void setTeamMessageMuteMode(String teamId, V2NIMTeamType teamType, V2NIMTeamMessageMuteMode mode) {
    if (teamMuteModes.getOrDefault(teamId, V2NIMTeamMessageMuteMode.OFF) != mode) {
      teamMuteModes.put(teamId, mode);
      SettingNotificationCenter.postTeamMessageMuteModeChanged(teamId, teamType, mode);
    }
  }

  public void proxyNotify(String fromAccountId, String body) {
    PassthroughNotificationCenter.postProxyNotify(new V2NIMProxyNotify(fromAccountId, body, System.currentTimeMillis()));
  }

  /** The AI account answers a request whole, or streamed word by word. */
  public void aiReply(String accountId, String requestId, String text, boolean stream) {
    if (!stream) {
      AINotificationCenter.postAIModelCall(new V2NIMAIModelCallResult(accountId, requestId, text));
      return;
    }
    String[] words = text.split(" ");
    for (int i = 0; i < words.length; i++) {
      AINotificationCenter.postAIModelStreamCall(new V2NIMAIModelStreamCallResult(accountId, requestId, words[i], i));
    }
  }
}
