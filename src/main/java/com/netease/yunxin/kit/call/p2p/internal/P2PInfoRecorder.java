/*
 * Keeps the state of one one-to-one call: account id and RTC uid of both users, configuration
 * flags, RTC and signalling room data, and the current call state. The four CallState objects are
 * built once with this recorder, and currentState points to one of them. setCurrentState switches
 * it. lockCurrentState and unlockCurrentState switch it too and also set a flag that stops reset
 * from releasing the state. reset clears only per-call data, destroy also clears the current user
 * and config, and cloneNew copies every field into a new recorder.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import android.text.TextUtils;

import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingMember;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRtcInfo;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.kit.call.p2p.model.NECallType;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.AccId2RtcUidMap;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.state.CallOutState;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.state.CallState;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.state.DialogState;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.state.IdleState;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.state.InvitedState;
import com.netease.yunxin.nertc.nertcvideocall.utils.InfoFilterUtils;

import java.util.ArrayList;
import java.util.List;

public final class P2PInfoRecorder {
    private static final String TAG = "P2PInfoRecorder";

    /**
     * Thirty seconds in milliseconds: 30 * 1000L = 30000. It is the starting value of
     * ConfigInfo.timeout, and ConfigInfo.reset restores it.
     */
    private static final long DEFAULT_TIME_OUT = 30 * 1000L;

    /**
     * Each state is given this recorder and created once per instance. The getters below return
     * these same objects, so callers always switch among the same four states.
     */
    private final IdleState idleState = new IdleState(this);
    private final CallOutState calloutState = new CallOutState(this);
    private final InvitedState invitedState = new InvitedState(this);
    private final DialogState dialogState = new DialogState(this);

    public final String version = NECallEngineImpl.CURRENT_VERSION;

    /**
     * Written inside the synchronized lock and unlock methods but read by reset without the lock,
     * so volatile makes the latest value visible there.
     */
    private volatile boolean lockedState = false;

    /**
     * Maps every signalling member's account id to its RTC uid. batchUpdateRtcUid fills it, reset
     * empties it, and getAccId and getRtcUid look up through it.
     */
    final AccId2RtcUidMap memberInfoMap = new AccId2RtcUidMap();
    final UserInfo otherUser = new UserInfo();
    final UserInfo currentUser = new UserInfo();
    final ConfigInfo configInfo = new ConfigInfo();
    final RtcInfo rtcInfo = new RtcInfo();
    final IMInfo imInfo = new IMInfo();

    //app key
    String appKey;

    //call callId
    String callId;

    // caller or callee
    boolean isCaller;

    CallState currentState = getIdleState();

    public void batchUpdateRtcUid(List<V2NIMSignallingMember> members) {
        if (members == null) {
            return;
        }
        // The loop runs over a copy, so later changes to the caller's list cannot disturb it.
        ArrayList<V2NIMSignallingMember> cloneList = new ArrayList<>(members);
        try {
            for (V2NIMSignallingMember member : cloneList) {
                if (member == null) {
                    continue;
                }
                String accId = member.getAccountId();
                // Every member is recorded in the map, including those that match neither user.
                memberInfoMap.record(accId, member.getUid());
                // TextUtils.equals treats two nulls as equal, so a member with a null account id
                // also matches a currentUser whose accId is still unset.
                if (TextUtils.equals(accId, currentUser.accId)) {
                    currentUser.rtcUid = member.getUid();
                } else if (TextUtils.equals(accId, otherUser.accId)) {
                    otherUser.rtcUid = member.getUid();
                }
            }
        } catch (Exception e) {
            // Any exception stops the loop and is only logged. Members handled before it stay
            // recorded.
            ALog.e(TAG, "batchUpdateRtcUid", e);
        }
    }

    @NECallType
    public int callType() {
        return imInfo.callType;
    }

    /**
     * check can operate
     *
     * @param opType operate type
     * @return error code of the current state for this operation
     */
    public int canOperate(int opType) {
        // The same opType can give a different code depending on which state is current, for
        // example idle versus dialog.
        return currentState.errorCode(opType);
    }


    /**
     * Most fields are copied one by one through each holder's updateForNew. The new recorder's
     * currentState is the source recorder's state object, not one of its own four. Object fields
     * such as signallingRtcInfo and roomInfo are shared by reference.
     */
    public P2PInfoRecorder cloneNew() {
        P2PInfoRecorder newRecorder = new P2PInfoRecorder();
        newRecorder.appKey = this.appKey;
        newRecorder.callId = this.callId;
        newRecorder.isCaller = this.isCaller;
        newRecorder.currentState = this.currentState;
        newRecorder.rtcInfo.updateForNew(this.rtcInfo);
        newRecorder.imInfo.updateForNew(this.imInfo);
        newRecorder.configInfo.updateForNew(this.configInfo);
        newRecorder.otherUser.updateForNew(this.otherUser);
        newRecorder.currentUser.updateForNew(this.currentUser);
        newRecorder.lockedState = this.lockedState;
        newRecorder.memberInfoMap.updateForNew(this.memberInfoMap);
        return newRecorder;
    }

    public String currentUserAccId() {
        return currentUser.accId;
    }

    public long currentUserRtcUid() {
        return currentUser.rtcUid;
    }

    /**
     * reset runs first and clears the per-call data and the other user. Then the current user and
     * configuration, which reset keeps, are cleared as well.
     */
    public void destroy() {
        reset();
        UserInfo.clear(currentUser);
        ConfigInfo.clear(configInfo);
    }

    public void enableRtcFastCall(boolean enable) {
        ALog.dApi(TAG,
                new ParameterMap("enableRtcFastCall").append("enable", enable));
        configInfo.enableRtcFastCall = enable;
    }

    public String getAccId(long rtcUid, boolean waitSync) {
        return memberInfoMap.getAccId(rtcUid, waitSync);
    }

    public String getCurrentAccId() {
        return currentUser.accId;
    }

    public String getResponseForChannelInfo() {
        if (rtcInfo.signallingRtcInfo != null) {
            return rtcInfo.signallingRtcInfo.getRtcParams();
        }
        return null;
    }

    public String getRtcToken() {
        if (rtcInfo.signallingRtcInfo != null) {
            return rtcInfo.signallingRtcInfo.getRtcToken();
        }
        return null;
    }

    public long getRtcTokenTtl() {
        if (rtcInfo.signallingRtcInfo != null) {
            return rtcInfo.signallingRtcInfo.getRtcTokenTtl();
        }
        return 0;
    }

    public long getRtcUid(String accId, boolean waitSync) {
        return memberInfoMap.getRtcUid(accId, waitSync);
    }

    public String imChannelId() {
        return imInfo.channelId;
    }

    public int initRtcMode() {
        return configInfo.initRtcMode;
    }

    public boolean isEnableJoinRtcWhenCall() {
        return configInfo.enableJoinRtcWhenCall;
    }

    /**
     * Synchronized with unlockCurrentState, so the flag and the state always change together.
     * While locked, reset leaves the state unreleased.
     */
    public synchronized void lockCurrentState(CallState state) {
        ALog.dApi(TAG,
                new ParameterMap("lockCurrentState").append("state", state.getStatus()));
        lockedState = true;
        this.currentState = state;
    }

    public String otherUserAccId() {
        return otherUser.accId;
    }

    public long otherUserRtcUid() {
        return otherUser.rtcUid;
    }

    /**
     * Keeps appKey, currentUser and configInfo, so the next call reuses them. The current state is
     * released only when no lock is held.
     */
    public void reset() {
        ALog.d(TAG, "reset");
        memberInfoMap.clear();
        callId = null;
        isCaller = false;
        RtcInfo.clear(rtcInfo);
        IMInfo.clear(imInfo);
        UserInfo.clear(this.otherUser);
        if (!lockedState) {
            currentState.release();
        }
    }

    /**
     * Not synchronized and leaves lockedState as it is. A state set here while locked is therefore
     * still protected from release by reset.
     */
    public void setCurrentState(CallState currentState) {
        ALog.dApi(TAG,
                new ParameterMap("setCurrentState").append("currentState", currentState.getStatus()));
        this.currentState = currentState;
    }

    @Override
    public String toString() {
        // appKey is passed through InfoFilterUtils.subInfo before output, while the other fields
        // appear as their own toString.
        return "P2PInfoRecorder{" +
                ", idleState=" + idleState +
                ", calloutState=" + calloutState +
                ", invitedState=" + invitedState +
                ", dialogState=" + dialogState +
                ", version='" + version + '\'' +
                ", lockedState=" + lockedState +
                ", memberInfoMap=" + memberInfoMap +
                ", otherUser=" + otherUser +
                ", currentUser=" + currentUser +
                ", configInfo=" + configInfo +
                ", rtcInfo=" + rtcInfo +
                ", imInfo=" + imInfo +
                ", appKey='" + InfoFilterUtils.subInfo(appKey) + '\'' +
                ", callId='" + callId + '\'' +
                ", isCaller=" + isCaller +
                ", currentState=" + currentState +
                '}';
    }

    public synchronized void unlockCurrentState(CallState state) {
        ALog.dApi(TAG,
                new ParameterMap("unlockCurrentState").append("state", state.getStatus()));
        lockedState = false;
        this.currentState = state;
    }

    public String getCallId() {
        return callId;
    }

    public CallOutState getCallOutState() {
        return calloutState;
    }

    public CallState getCurrentState() {
        return currentState;
    }

    public DialogState getDialogState() {
        return dialogState;
    }

    public IdleState getIdleState() {
        return idleState;
    }

    public InvitedState getInvitedState() {
        return invitedState;
    }

    public boolean isCaller() {
        return isCaller;
    }


    //********** info define **************//
    public static class UserInfo {
        /**
         * The account id and RTC uid of one side of the call. rtcUid is 0 until batchUpdateRtcUid
         * matches the account.
         */
        String accId;
        long rtcUid = 0;

        public static void clear(UserInfo userInfo) {
            userInfo.reset();
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "accId='" + accId + '\'' +
                    ", rtcUid=" + rtcUid +
                    '}';
        }

        /**
         * Copies both fields from the given source into this object and leaves the source
         * unchanged.
         */
        public void updateForNew(UserInfo userInfo) {
            this.rtcUid = userInfo.rtcUid;
            this.accId = userInfo.accId;
        }

        private void reset() {
            accId = null;
            rtcUid = 0;
        }
    }

    public static class ConfigInfo {
        /**
         * The values set here are the same ones reset restores, so a new ConfigInfo and a reset
         * one are identical.
         */
        boolean audio2Video = false;
        boolean video2Audio = false;
        boolean enableJoinRtcWhenCall = false;
        boolean enableSignalOffline = true;
        long timeout = DEFAULT_TIME_OUT;
        int initRtcMode = 1;
        /**
         * Changed at runtime through enableRtcFastCall. Its value survives reset and is cleared
         * only by destroy.
         */
        boolean enableRtcFastCall = true;

        public static void clear(ConfigInfo configInfo) {
            configInfo.reset();
        }

        @Override
        public String toString() {
            return "ConfigInfo{" +
                    "audio2Video=" + audio2Video +
                    ", video2Audio=" + video2Audio +
                    ", enableAutoJoinWhenCalled=" + enableJoinRtcWhenCall +
                    ", enableSignalOffline=" + enableSignalOffline +
                    ", timeout=" + timeout +
                    ", initRtcMode=" + initRtcMode +
                    ", enableRtcFastCall=" + enableRtcFastCall +
                    '}';
        }

        public void updateForNew(ConfigInfo configInfo) {
            this.audio2Video = configInfo.audio2Video;
            this.video2Audio = configInfo.video2Audio;
            this.enableJoinRtcWhenCall = configInfo.enableJoinRtcWhenCall;
            this.enableSignalOffline = configInfo.enableSignalOffline;
            this.timeout = configInfo.timeout;
            this.initRtcMode = configInfo.initRtcMode;
            this.enableRtcFastCall = configInfo.enableRtcFastCall;
        }

        private void reset() {
            audio2Video = false;
            video2Audio = false;
            enableJoinRtcWhenCall = false;
            enableSignalOffline = true;
            timeout = DEFAULT_TIME_OUT;
            initRtcMode = 1;
            enableRtcFastCall = true;
        }
    }

    public static class RtcInfo {
        /**
         * Filled elsewhere in the package. reset sets channelId to 0 and the other fields to null.
         */
        String channelName;
        long channelId;
        String requestForChannelInfo;
        V2NIMSignallingRtcInfo signallingRtcInfo;

        public static void clear(RtcInfo rtcInfo) {
            rtcInfo.reset();
        }

        @Override
        public String toString() {
            return "RtcInfo{" +
                    "channelName='" + channelName + '\'' +
                    ", channelId='" + channelId + '\'' +
                    ", requestForChannelInfo='" + InfoFilterUtils.subInfo(requestForChannelInfo, 0.1) + '\'' +
                    ", signallingRtcInfo=" + signallingRtcInfo +
                    '\'' + '}';
        }

        /**
         * The strings and channelId are values, but signallingRtcInfo is the same object as in the
         * source.
         */
        public void updateForNew(RtcInfo rtcInfo) {
            this.channelName = rtcInfo.channelName;
            this.channelId = rtcInfo.channelId;
            this.requestForChannelInfo = rtcInfo.requestForChannelInfo;
            this.signallingRtcInfo = rtcInfo.signallingRtcInfo;
        }


        private void reset() {
            channelId = 0;
            channelName = null;
            requestForChannelInfo = null;
            signallingRtcInfo = null;
        }
    }

    public static class IMInfo {
        /**
         * The signalling room data for the current call, which reset clears after each call.
         */
        String channelId;
        String channelName;
        String extraInfo;
        String requestId;
        String globalExtraCopy = null;
        @NECallType
        int callType;
        V2NIMSignallingRoomInfo roomInfo;

        public static void clear(IMInfo imInfo) {
            imInfo.reset();
        }

        private void reset() {
            channelId = null;
            channelName = null;
            extraInfo = null;
            requestId = null;
            globalExtraCopy = null;
            // After a reset the call type is AUDIO. A newly built IMInfo keeps the int default 0
            // until its first reset.
            callType = NECallType.AUDIO;
            roomInfo = null;
        }

        @Override
        public String toString() {
            return "IMInfo{" +
                    "channelId='" + channelId + '\'' +
                    ", channelName='" + channelName + '\'' +
                    ", extraInfo='" + extraInfo + '\'' +
                    ", requestId='" + requestId + '\'' +
                    ", globalExtraCopy='" + globalExtraCopy + '\'' +
                    ", callType=" + callType +
                    ", roomInfo=" + roomInfo +
                    '}';
        }

        /**
         * Copies every field, and roomInfo is shared with the source rather than duplicated.
         */
        public void updateForNew(IMInfo imInfo) {
            this.channelId = imInfo.channelId;
            this.channelName = imInfo.channelName;
            this.extraInfo = imInfo.extraInfo;
            this.requestId = imInfo.requestId;
            this.globalExtraCopy = imInfo.globalExtraCopy;
            this.callType = imInfo.callType;
            this.roomInfo = imInfo.roomInfo;
        }
    }
}
