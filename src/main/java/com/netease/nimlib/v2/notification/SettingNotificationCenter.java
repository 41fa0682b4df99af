/*
 * Relays mute mode changes for one-to-one and team messages to registered setting listeners. Each
 * post method logs only the event name, not its arguments, and hands CallbackDispatcher a task
 * that calls the matching notify method, whose loop calls every listener. No argument is checked,
 * so null ids, team types or modes pass straight through to listeners.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.callback.CallbackDispatcher;
import com.netease.nimlib.log.core.base.CoreLog;
import com.netease.nimlib.sdk.v2.setting.V2NIMSettingListener;
import com.netease.nimlib.sdk.v2.setting.enums.V2NIMP2PMessageMuteMode;
import com.netease.nimlib.sdk.v2.setting.enums.V2NIMTeamMessageMuteMode;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;

import java.util.concurrent.CopyOnWriteArraySet;

public class SettingNotificationCenter {

    /**
     * Copy-on-write set, so add returns false for a listener that is already present, and loops
     * walk a snapshot taken when iteration starts.
     */
    private static final CopyOnWriteArraySet<V2NIMSettingListener> settingListeners = new CopyOnWriteArraySet<>();

    public static boolean addSettingListener(V2NIMSettingListener settingListener) {
        return settingListeners.add(settingListener);
    }

    public static boolean removeSettingListener(V2NIMSettingListener settingListener) {
        return settingListeners.remove(settingListener);
    }

    public static void notifyP2PMessageMuteModeChanged(String accountId, V2NIMP2PMessageMuteMode muteMode) {
        dispatchP2PMessageMuteModeChanged(accountId, muteMode);
    }

    public static void notifyTeamMessageMuteModeChanged(String teamId, V2NIMTeamType teamType, V2NIMTeamMessageMuteMode muteMode) {
        dispatchTeamMessageMuteModeChanged(teamId, teamType, muteMode);
    }


    public static void postTeamMessageMuteModeChanged(String teamId, V2NIMTeamType teamType, V2NIMTeamMessageMuteMode muteMode) {
        CoreLog.info("V2NIMSettingNotificationCenter", "onTeamMessageMuteModeChanged");
        // The lambda captures all three values, and listeners get them in the same order: teamId,
        // teamType, muteMode.
        CallbackDispatcher.post(() -> notifyTeamMessageMuteModeChanged(teamId, teamType, muteMode));
    }

    private static void dispatchTeamMessageMuteModeChanged(String teamId, V2NIMTeamType teamType, V2NIMTeamMessageMuteMode muteMode) {

        for (V2NIMSettingListener settingListener : settingListeners) {
            settingListener.onTeamMessageMuteModeChanged(teamId, teamType, muteMode);
        }
    }

    public static void postP2PMessageMuteModeChanged(String accountId, V2NIMP2PMessageMuteMode muteMode) {
        CoreLog.info("V2NIMSettingNotificationCenter", "onP2PMessageMuteModeChanged");
        // Like the team path, this posts even when no listeners are registered; the loop then
        // simply calls nothing.
        CallbackDispatcher.post(() -> notifyP2PMessageMuteModeChanged(accountId, muteMode));
    }

    private static void dispatchP2PMessageMuteModeChanged(String accountId, V2NIMP2PMessageMuteMode muteMode) {
        for (V2NIMSettingListener settingListener : settingListeners) {
            settingListener.onP2PMessageMuteModeChanged(accountId, muteMode);
        }
    }

}
