/*
 * Runs one-to-one audio and video calls by pairing IM signalling (invite, accept, reject, cancel,
 * close, control) with an RTC channel, keeping all per-call data in a single P2PInfoRecorder whose
 * status gates most operations. Local API calls (call, accept, hangup, switchCallType) and remote
 * signalling events both fill the recorder, and every teardown goes through terminal, which sends
 * the matching end signal from a cloned snapshot, then leaves RTC and resets state at once. RTC
 * callbacks arrive from the call extension through the notify adapter, and signalling and login
 * events through listeners registered in preInit. Results reach the app through NEResultObserver,
 * the delegate manager and the record provider. End signals that fail are queued and resent after
 * the next login, and each call id yields at most one call-end notice. setup must run first, since
 * most paths use the context and rtcCallExtension it sets.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.view.inputmethod.SharedCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginClientChange;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMKickedOfflineDetail;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMLoginClient;
import com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingListener;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingPushConfig;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingChannelInfo;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingMember;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRoomInfo;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingRtcInfo;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCancelInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingRejectInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallResult;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallSetupResult;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.R;
import com.netease.yunxin.kit.call.common.NECallExtensionMgr;
import com.netease.yunxin.kit.call.common.NECountDownTimer;
import com.netease.yunxin.kit.call.common.NimSignallingWrapper;
import com.netease.yunxin.kit.call.group.NEGroupCall;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.extra.DefaultNERecordProvider;
import com.netease.yunxin.kit.call.p2p.extra.NECallLocalActionMgr;
import com.netease.yunxin.kit.call.p2p.model.NECallConfig;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallPushConfig;
import com.netease.yunxin.kit.call.p2p.model.NECallType;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.kit.call.p2p.model.NERecord;
import com.netease.yunxin.kit.call.p2p.model.NERecordProvider;
import com.netease.yunxin.kit.call.p2p.model.NESetupConfig;
import com.netease.yunxin.kit.call.p2p.param.NECallParam;
import com.netease.yunxin.kit.call.p2p.param.NEHangupParam;
import com.netease.yunxin.kit.call.p2p.param.NESwitchParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.bean.P2PControlInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.P2PCustomInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.ToBeCancelledInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.CallExtension;
import com.netease.yunxin.nertc.nertcvideocall.model.NERtcEventNotify;
import com.netease.yunxin.nertc.nertcvideocall.utils.CallEventReporter;
import com.netease.yunxin.nertc.nertcvideocall.utils.GsonUtils;
import com.netease.yunxin.nertc.nertcvideocall.utils.InfoFilterUtils;
import com.netease.yunxin.nertc.nertcvideocall.utils.NetworkUtils;
import com.netease.yunxin.nertc.nertcvideocall.utils.ReflectUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Recorder status values used throughout: 0 is idle, 2 is the invited state that accept requires,
 * and terminal picks its end signal by status, with 1 sending cancel, 2 reject and 3 close.
 */
public class NECallEngineImpl extends NECallEngine {
    /**
     * Server extension value that a peer's reject carries to mean busy; handleRejectEvent treats
     * it the same as hangup reason code 3.
     */
    private static final String BUSY_LINE = "601";
    public static final String CURRENT_VERSION = "3.5.0";
    private static final String TAG = "NECallEngineImpl";
    private Context context;
    private CallExtension rtcCallExtension;
    /**
     * Set by doSignalCancelAction when the call is ended before the invite reply has supplied a
     * channel id; onCallResult consumes it for the matching call id and then clears it.
     */
    private ToBeCancelledInfo toBeCancelledInfo;
    /**
     * Live state of the current call; terminal clones it before resetting, so late signal
     * callbacks still see the ended call's ids.
     */
    private final P2PInfoRecorder recorder = new P2PInfoRecorder();
    /**
     * Connection-timing event for the current call; it is cleared at each new call or invitation
     * and reported on first frames, or at call end if still valid.
     */
    private final CallEventReporter.CallKitCommonEvent connectRateData = new CallEventReporter.CallKitCommonEvent();
    private final NECallEngineDelegateMgr delegateMgr = new NECallEngineDelegateMgr();
    /**
     * Ringing countdown started by startCount; it is cancelled on a remote RTC join, in
     * resetState, and by its own tick once the status leaves 1 or 2.
     */
    private final NECountDownTimer timer = new NECountDownTimer();
    /**
     * Receives NERecord entries built from the peer, the call type and an outcome status; a null
     * provider set through setCallRecordProvider makes notifyRecord drop them.
     */
    private NERecordProvider recordProvider = new DefaultNERecordProvider();
    /**
     * Cancel, reject and close signals whose send failed, held with their snapshot, options and
     * extension until the login listener sees a logged-in status and resends them.
     */
    private final Queue<ToTerminalCall> toBeClosedChannelQueue = new LinkedList<>();
    /**
     * Call ids still owed a call-end notice: added when a call starts or an invite arrives,
     * removed by notifyCallEnd, which only notifies when the removal succeeds, and emptied by
     * destroy.
     */
    private final HashSet<String> callEndFlagSet = new HashSet<>();
    /**
     * Registered in preInit and removed in destroy; SignalHelper gets the first look at online and
     * offline events, and only the events it does not handle reach this engine.
     */
    private final V2NIMSignallingListener signallingListener = new V2NIMSignallingListener() {
        @Override
        public void onSyncRoomInfoList(List<V2NIMSignallingRoomInfo> list) {
        }

        @Override
        public void onMultiClientEvent(V2NIMSignallingEvent event) {
            V2NIMSignallingChannelInfo channelInfo = event.getChannelInfo();
            ALog.i(NECallEngineImpl.TAG, "otherClientEvent :" + event.getEventType().name());
            if (channelInfo != null && !TextUtils.equals(NECallEngineImpl.this.recorder.imChannelId(), channelInfo.getChannelId())) {
                ALog.i(NECallEngineImpl.TAG, "filter otherClientEvent event. Current im channelId is " + NECallEngineImpl.this.recorder.imChannelId() + ", receive im channelId is " + channelInfo.getChannelId());
                return;
            }
            switch (event.getEventType()) {
                case V2NIM_SIGNALLING_EVENT_TYPE_REJECT:
                    // notifyCallEnd must run before resetState, because it reads the call id from
                    // the recorder and the reset clears it.
                    NECallEngineImpl.this.notifyCallEnd(17, "had be rejected by other");
                    NECallEngineImpl.this.resetState();
                    break;
                case V2NIM_SIGNALLING_EVENT_TYPE_ACCEPT:
                    NECallEngineImpl.this.notifyCallEnd(18, "had be accepted by other");
                    NECallEngineImpl.this.resetState();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onOfflineEvent(List<V2NIMSignallingEvent> list) {
            // Unhandled offline events are replayed in list order through handleIMEvent, so they
            // face the same channel and duplicate filters as online events.
            if (SignalHelper.handleOffLineEvents(list)) {
                ALog.w(NECallEngineImpl.TAG, "offlineObserver: this events are handled by SignalHelper");
            } else if (list != null && !list.isEmpty()) {
                NECallEngineImpl.this.handleOfflineEvents(list);
            }
        }

        @Override
        public void onOnlineEvent(V2NIMSignallingEvent event) {
            if (SignalHelper.handleOnlineEvent(event)) {
                ALog.w(NECallEngineImpl.TAG, "onlineObserver: this event is handled by SignalHelper");
            } else {
                NECallEngineImpl.this.handleIMEvent(event);
            }
        }
    };
    /**
     * Adapter handed to the call extension in setup; each RTC callback is forwarded unchanged to
     * the matching handle method of the engine.
     */
    private final NERtcEventNotify notify = new NERtcEventNotify() {
        @Override
        public void notifySdkInitFailed() {
            NECallEngineImpl.this.handleSdkInitFailed();
        }

        @Override
        public void notifyJoinChannel(int result, long channelId, long elapsed) {
            NECallEngineImpl.this.handleJoinChannel(result, channelId, elapsed);
        }

        @Override
        public void notifyUserJoined(long rtcUid) {
            NECallEngineImpl.this.handleUserJoined(rtcUid);
        }

        @Override
        public void notifyFirstVideoFrameDecoded(long rtcUid) {
            NECallEngineImpl.this.handleFirstVideoFrameDecoded(rtcUid);
        }

        @Override
        public void notifyFirstAudioFrameDecoded(long rtcUid) {
            NECallEngineImpl.this.handleRtcFirstAudioFrameDecoded(rtcUid);
        }

        @Override
        public void notifyLeaveChannel(int reason) {
            NECallEngineImpl.this.handleLeaveChannel(reason);
        }

        @Override
        public void notifyDisconnected(int reason) {
            NECallEngineImpl.this.handleDisconnected(reason);
        }

        @Override
        public void notifyUserLeave(long rtcUid, int reason) {
            NECallEngineImpl.this.handleUserLeave(rtcUid, reason);
        }
    };
    /**
     * Registered in preInit and removed in destroy; the login-failed and client-change callbacks
     * do nothing.
     */
    private final V2NIMLoginListener loginListener = new V2NIMLoginListener() {
        @Override
        public void onLoginStatus(V2NIMLoginStatus status) {
            // once logged in again, send the terminal signals that failed before
            if (status == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED && !NECallEngineImpl.this.toBeClosedChannelQueue.isEmpty()) {
                while (!NECallEngineImpl.this.toBeClosedChannelQueue.isEmpty()) {
                    ToTerminalCall toTerminalCall = NECallEngineImpl.this.toBeClosedChannelQueue.poll();
                    // Each entry is checked against the current timeout setting; invalid entries
                    // are discarded, not re-queued. Resends pass a null callback, so none of the
                    // result handlers that re-queue run for them.
                    if (toTerminalCall != null && toTerminalCall.isValid(NECallEngineImpl.this.recorder.configInfo.timeout)) {
                        P2PInfoRecorder infoRecorder = toTerminalCall.infoRecorder;
                        TerminalOptions options = toTerminalCall.options;
                        String signalExtraInfo = toTerminalCall.signalExtraInfo;
                        ALog.w(NECallEngineImpl.TAG, "handle terminal event. ChannelId is " + infoRecorder.imChannelId() + ", event is " + toTerminalCall);
                        V2NIMSignallingEventType eventType = toTerminalCall.eventType;
                        if (eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CANCEL_INVITE) {
                            SignalHelper.cancel(infoRecorder, options.reasonCode, options.extraInfo, null);
                        } else if (eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_REJECT) {
                            SignalHelper.reject(infoRecorder, options.reasonCode, options.extraInfo, null);
                        } else if (eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CLOSE) {
                            SignalHelper.close(infoRecorder, signalExtraInfo, null);
                        }
                    } else {
                        ALog.w(NECallEngineImpl.TAG, "handle terminal event. filter, invalid.");
                    }
                }
            }
        }

        @Override
        public void onLoginFailed(V2NIMError error) {
        }

        @Override
        public void onKickedOffline(V2NIMKickedOfflineDetail detail) {
            // Being kicked off ends any current call with reason 8; terminal is called without a
            // state check, so it also leaves RTC and resets state when idle.
            NECallEngineImpl.this.terminal(NECallEngineImpl.this.recorder.callId, 8, 8, "user had been kicked off.");
        }

        @Override
        public void onLoginClientChanged(V2NIMLoginClientChange change, List<V2NIMLoginClient> list) {
        }
    };

    /**
     * Logs the reply sent when a control request asks for the call type already in use; the result
     * is not acted on.
     */
    private static void onAutoResponseAcceptResult(CommonResult result) {
        ALog.w(TAG, "auto response accept. result is " + result);
    }

    /**
     * Completion path for hangup, reached from terminal: the observer and the report get the
     * converted call result, while the local action manager gets the raw signal code and result.
     */
    void onHangupResult(NEResultObserver<CommonResult<Void>> observer, CallEventReporter.CallKitApiEvent event, CommonResult<Void> result) {
        CommonResult<Void> callResult = result.toCallResult();
        notifyResult(observer, callResult);
        NECallLocalActionMgr.getInstance().onLocalAction(5, result.code, result);
        event.code(callResult.code).toReport();
    }

    /**
     * Every result is logged, including ones that have no observer to receive them.
     */
    private <T> void notifyResult(NEResultObserver<CommonResult<T>> observer, CommonResult<T> result) {
        ALog.i(TAG, new ParameterMap("notifyResult").append("observer", observer).append("result", result).toValue());
        if (observer == null) {
            return;
        }
        observer.onResult(result);
    }

    /**
     * Handles the reply to the caller's invite. The checks run in a fixed order: failure first,
     * then a pending cancel for this call id, then the idle case, then success. The pending cancel
     * must come before the idle check, since the hangup that stored it has already reset the
     * recorder to idle.
     */
    void onCallResult(CallEventReporter.CallKitApiEvent event, String callId, NEResultObserver<CommonResult<NECallInfo>> observer, CommonResult<V2NIMSignallingCallResult> result) {
        this.connectRateData.callCostTimeEnd();
        V2NIMSignallingCallResult callResult = result.data;
        int code = result.code;
        ALog.i(TAG, new ParameterMap("callResult").append("code", code).toValue());
        NECallLocalActionMgr.getInstance().onLocalAction(1, code, result);
        event.code(result.toCallResult().code);
        // A failed call or a reply without data ends the call with reason 7 and fails the
        // observer; terminal finds the status still set, so it cleans up RTC and state.
        if (code != SignalHelper.SIGNALLING_ERROR_CODE_SUCCESS || callResult == null) {
            if (callResult == null) {
                ALog.e(TAG, new ParameterMap("callResult").append("result", null).toValue());
            }
            String message = "signal call failed, with im code " + code;
            terminal(callId, 7, 7, message);
            notifyFailResult(observer, code, "signal call failed, with code:" + code);
            event.code(7).msg(message).toReport();
        } else if (this.toBeCancelledInfo != null && TextUtils.equals(callId, this.toBeCancelledInfo.callId)) {
            // the call was hung up before the invitation got its channel, cancel it now
            // The cancel uses the callee and request id stored at hangup time, because the
            // recorder no longer holds them.
            SignalHelper.cancel(new V2NIMSignallingCancelInviteParams.Builder(callResult.getRoomInfo().getChannelInfo().getChannelId(), this.toBeCancelledInfo.otherUserAccId, this.toBeCancelledInfo.requestId).offlineEnabled(true).serverExtension(this.toBeCancelledInfo.extraInfo).build(), null);
            // The cancelled call is recorded with status 2, using the peer and call type saved at
            // hangup time.
            notifyRecord(new NERecord(this.toBeCancelledInfo.otherUserAccId, this.toBeCancelledInfo.callType, 2));
            this.toBeCancelledInfo = null;
            event.msg("exist toBeCancelledInfo with callId is " + callId).toReport();
        } else if (this.recorder.currentState.getStatus() == 0) {
            String message = "callResult error state:IDLE, channelId is " + callResult.getRoomInfo().getChannelInfo().getChannelId();
            ALog.e(TAG, message);
            event.msg(message).toReport();
        } else {
            // Room, RTC info, channel ids and member RTC uids are stored before the timer starts
            // and before joinRtc, which reads the current user's RTC uid and the channel data.
            this.recorder.imInfo.roomInfo = callResult.getRoomInfo();
            this.recorder.rtcInfo.signallingRtcInfo = callResult.getRtcInfo();
            this.recorder.imInfo.channelId = callResult.getRoomInfo().getChannelInfo().getChannelId();
            this.recorder.imInfo.channelName = callResult.getRoomInfo().getChannelInfo().getChannelName();
            this.recorder.batchUpdateRtcUid(callResult.getRoomInfo().getMembers());
            startCount(this.recorder.callId);
            NECallInfo callInfo = TypeConvertor.toNECallInfo(this.recorder);
            notifySuccessResult(observer, callInfo);
            ALog.i(TAG, new ParameterMap("call").append("isJoinRtcWhenCall", this.rtcCallExtension.isJoinRtcWhenCall()).toValue());
            // With join-when-call enabled the caller enters RTC as soon as the invite succeeds;
            // otherwise handleAcceptEvent joins when the peer accepts.
            if (this.rtcCallExtension.isJoinRtcWhenCall()) {
                joinRtc();
            }
            event.msg(callInfo).toReport();
        }
    }

    /**
     * The code and message pass through toCallResult, so the observer may receive a converted code
     * rather than the raw one.
     */
    private <T> void notifyFailResult(NEResultObserver<CommonResult<T>> observer, int code, String message) {
        notifyResult(observer, new CommonResult(code, message).toCallResult());
    }

    private <T> void notifySuccessResult(NEResultObserver<CommonResult<T>> observer, T data) {
        notifyResult(observer, new CommonResult<>(0, "success", null, data));
    }

    /**
     * Clears all per-call state: the local action notice, pending join-sync data, the ringing
     * timer, the recorder, the duplicate-event filter and the extension's call state. It does not
     * leave RTC; terminal calls leaveRtc before it.
     */
    private void resetState() {
        ALog.i(TAG, "reset State!");
        NECallLocalActionMgr.getInstance().onLocalAction(6, 0, null);
        SyncJoinEventDispatcher.clear();
        this.timer.cancel();
        this.recorder.reset();
        EventFilterHelper.reset();
        this.rtcCallExtension.doResetCallStateAction();
    }

    /**
     * The leave result code is only logged; a failed leave does not stop the reset that terminal
     * runs next.
     */
    private void leaveRtc() {
        this.rtcCallExtension.beforeLeaveChannel();
        int leaveResult = this.rtcCallExtension.toLeaveChannel();
        this.rtcCallExtension.afterLeaveChannel();
        ALog.i(TAG, new ParameterMap("leaveRtcResult").append("resultCode", leaveResult).toValue());
    }

    /**
     * Prepares RTC before signalling. With fast call enabled it stops the extension from fetching
     * channel info itself and stores the request parameters in the recorder. call() always runs
     * it, handleInviteEvent runs it for init modes 1 and 2, and accept for mode 3.
     */
    private void preJoinRtc() {
        ALog.i(TAG, "preJoinRtc");
        this.rtcCallExtension.beforeJoinChannel();
        if (this.recorder.configInfo.enableRtcFastCall) {
            this.rtcCallExtension.configGetChannelDisable(true);
            this.recorder.rtcInfo.requestForChannelInfo = this.rtcCallExtension.getChannelRequestParam();
        }
    }

    private void joinRtc() {
        // Without an RTC uid for the current user no join is possible, so the call ends with
        // reason 9 before any channel data is read.
        if (this.recorder.currentUserRtcUid() == 0) {
            ALog.i(TAG, "joinRtc: failed, code is 130001");
            terminal(this.recorder.callId, 9, 9, "joinRtc: failed, code is 130001");
            return;
        }
        final String responseForChannelInfo = this.recorder.getResponseForChannelInfo();
        String rtcToken = this.recorder.getRtcToken();
        String callId = this.recorder.callId;
        String channelName = this.recorder.rtcInfo.channelName;
        long currentUserRtcUid = this.recorder.currentUserRtcUid();
        ALog.i(TAG, new ParameterMap("joinRtc").append("rtcUid", currentUserRtcUid).append("callId", callId).append("channelName", channelName).toValue());
        ALog.i(TAG, new ParameterMap("joinRtc").append("channelInfoRes", InfoFilterUtils.subInfo(responseForChannelInfo, 0.1d)).toValue());
        // The fast path needs both a stored channel response and the fast-call flag. Otherwise the
        // extension is allowed to fetch channel info itself and gets custom user data naming the
        // caller side and the current account.
        if (!TextUtils.isEmpty(responseForChannelInfo) && this.recorder.configInfo.enableRtcFastCall) {
            this.connectRateData.isQuickCall(true);
            this.rtcCallExtension.setChannelResponseInfo(responseForChannelInfo);
            ALog.i(TAG, "joinRtc: set channelInfo success. fast call.");
        } else {
            this.connectRateData.isQuickCall(false);
            this.rtcCallExtension.configGetChannelDisable(false);
            this.rtcCallExtension.configCustomUserData(P2PCustomInfo.instance().caller(this.recorder.isCaller).accId(this.recorder.currentUserAccId()).toJson());
            ALog.i(TAG, "joinRtc: channelInfo is empty. slow call.");
        }
        // Local video follows the recorded call type; any other type leaves the camera setting
        // unchanged.
        if (this.recorder.callType() == NECallType.AUDIO) {
            this.rtcCallExtension.enableLocalVideo(false);
        } else if (this.recorder.callType() == NECallType.VIDEO) {
            this.rtcCallExtension.enableLocalVideo(true);
        }
        this.connectRateData.rtcJoinTimeStart();
        int joinResult = this.rtcCallExtension.toJoinChannel(rtcToken, this.recorder.rtcInfo.channelName, this.recorder.currentUserRtcUid());
        this.rtcCallExtension.afterJoinChannel();
        // A nonzero immediate join result ends the call with reason 5; failures reported later
        // arrive through handleJoinChannel.
        if (joinResult != 0) {
            terminal(this.recorder.callId, 5, 5, "joinRtc:join rtc channel failed and rtc code is " + joinResult);
        }
        ALog.i(TAG, new ParameterMap("joinRtcResult").append("resultCode", joinResult).toValue());
    }

    /**
     * Returns the live recorder itself, not a copy, so changes made through it affect the engine.
     */
    public P2PInfoRecorder getRecorder() {
        ALog.iApi(TAG, new ParameterMap("getRecorder").append("recorder", this.recorder));
        return this.recorder;
    }

    /**
     * Builds the push for the invite. Without a custom config push is on, and title and content
     * come from audio or video string resources filled with the current user's name or the default
     * nickname. With a custom config its title, content and push flag are used, and its payload is
     * merged over the default payload.
     */
    private V2NIMSignallingPushConfig getPushConfig(NECallPushConfig pushConfig) {
        ALog.i(TAG, "getPushConfig config:" + pushConfig);
        String currentUserAccId = this.recorder.currentUserAccId();
        JSONObject defaultPushConfig = getDefaultPushConfig(this.recorder);
        if (pushConfig == null) {
            String title;
            String content;
            if (this.recorder.callType() == NECallType.AUDIO) {
                title = this.context.getString(R.string.call_signal_call_type_title_audio);
                content = this.context.getString(R.string.call_signal_call_type_content_audio, CallUtils.getName(currentUserAccId, this.context.getString(R.string.call_signal_call_type_user_nick_default)));
            } else {
                title = this.context.getString(R.string.call_signal_call_type_title_video);
                content = this.context.getString(R.string.call_signal_call_type_content_video, CallUtils.getName(currentUserAccId, this.context.getString(R.string.call_signal_call_type_user_nick_default)));
            }
            ALog.i(TAG, "getPushConfig pushPayload:" + defaultPushConfig);
            return new V2NIMSignallingPushConfig(true, title, content, defaultPushConfig.toString());
        }
        String pushPayload = pushConfig.pushPayload;
        try {
            // custom payload entries override the default ones
            JSONObject payload = new JSONObject(pushPayload);
            // Example: the default {"nertcCallkit":{...}} merged with {"sound":"a"} keeps both
            // keys, while a custom "nertcCallkit" key replaces the default object whole. Malformed
            // JSON is logged and the default payload is sent unchanged, still with the custom
            // title and content.
            Iterator<String> keys = payload.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                defaultPushConfig.put(key, payload.get(key));
            }
        } catch (Exception e) {
            ALog.e(TAG, "customPushPayload is not a valid json string");
        }
        ALog.i(TAG, "getPushConfig pushPayload:" + defaultPushConfig);
        return new V2NIMSignallingPushConfig(pushConfig.needPush, pushConfig.pushTitle, pushConfig.pushContent, defaultPushConfig.toString());
    }

    /**
     * Default payload is one nertcCallkit object holding call type, display name, account and
     * request id. A null recorder or a JSON error returns an empty object, since the inner object
     * is only attached after all its fields are set.
     */
    private JSONObject getDefaultPushConfig(P2PInfoRecorder infoRecorder) {
        JSONObject pushConfig = new JSONObject();
        if (infoRecorder == null) {
            ALog.e(TAG, "getDefaultPushConfig but recorder is null");
            return pushConfig;
        }
        try {
            JSONObject callKitInfo = new JSONObject();
            callKitInfo.put("callType", infoRecorder.callType());
            callKitInfo.put("displayName", CallUtils.getName(infoRecorder.getCurrentAccId(), this.context.getString(R.string.call_signal_call_type_user_nick_default)));
            callKitInfo.put("accId", infoRecorder.getCurrentAccId());
            callKitInfo.put("requestId", infoRecorder.imInfo.requestId);
            pushConfig.put("nertcCallkit", callKitInfo);
            return pushConfig;
        } catch (Exception e) {
            ALog.e(TAG, "Failed to create default push payload", e);
            return pushConfig;
        }
    }

    public static void onSwitchCallTypeResult(V2NIMSignallingChannelType channelType, CommonResult result) {
        ALog.w(TAG, "Compatible with older versions. result is " + result + ", type is " + channelType);
    }

    /**
     * Common gate for every online and offline signalling event; events without channel info are
     * dropped before anything is logged about the channel.
     */
    private void handleIMEvent(V2NIMSignallingEvent event) {
        V2NIMSignallingEventType eventType = event.getEventType();
        V2NIMSignallingChannelInfo channelInfo = event.getChannelInfo();
        if (channelInfo == null) {
            return;
        }
        ALog.i(TAG, "handle IM Event type =  " + eventType + " channelId = " + channelInfo.getChannelId());
        ALog.i(TAG, "handle IM Event type =  " + eventType + " customInfo = " + event.getServerExtension());
        String channelId = channelInfo.getChannelId();
        // Only an invite may carry a new channel; any other event must match the current IM
        // channel, so events from an ended or foreign call are dropped.
        if (!TextUtils.equals(this.recorder.imChannelId(), channelId) && eventType != V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE) {
            ALog.i(TAG, "handle IM Event type =  " + eventType + " filter");
            return;
        }
        if (eventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_INVITE) {
            // An invite needs a parsable extension with both a version and an RTC channel name;
            // invites in any other form are dropped here.
            P2PCustomInfo customInfo = P2PCustomInfo.fromJson(event.getServerExtension());
            if (customInfo == null || TextUtils.isEmpty(customInfo.getVersion()) || TextUtils.isEmpty(customInfo.getChannelName())) {
                ALog.i(TAG, "handle IM Event type =  " + eventType + " filter");
                return;
            }
        }
        // Repeats of an already handled event are dropped by EventFilterHelper, whose memory is
        // cleared in resetState and destroy.
        if (EventFilterHelper.canFilterSameEvent(event)) {
            return;
        }
        switch (eventType) {
            case V2NIM_SIGNALLING_EVENT_TYPE_INVITE:
                handleInviteEvent(event);
                return;
            case V2NIM_SIGNALLING_EVENT_TYPE_CANCEL_INVITE:
                handleCancelEvent(event);
                return;
            case V2NIM_SIGNALLING_EVENT_TYPE_JOIN:
                handleJoinEvent(event);
                return;
            case V2NIM_SIGNALLING_EVENT_TYPE_REJECT:
                handleRejectEvent(event);
                return;
            case V2NIM_SIGNALLING_EVENT_TYPE_CLOSE:
                handleCloseEvent(event);
                return;
            case V2NIM_SIGNALLING_EVENT_TYPE_ACCEPT:
                handleAcceptEvent(event);
                return;
            case V2NIM_SIGNALLING_EVENT_TYPE_CONTROL:
                handleControlEvent(event);
                return;
            default:
                return;
        }
    }

    private void handleInviteEvent(V2NIMSignallingEvent event) {
        P2PCustomInfo customInfo = P2PCustomInfo.fromJson(event.getServerExtension());
        if (customInfo == null) {
            ALog.e(TAG, "handleInviteEvent:When receive invite event, the customInfo is null.");
            return;
        }
        String callId = customInfo.getCallId();
        // The call id is registered for its call-end notice before the busy check, so it is added
        // whether or not the invite is taken.
        this.callEndFlagSet.add(callId);
        if (this.recorder.currentState.getStatus() != 0 || NEGroupCall.instance().currentGroupCallInfo() != null) {
            // already in a call: reject the invitation as busy
            ALog.i(TAG, "user is busy status =  " + this.recorder.currentState.getStatus());
            // The busy reject is built from the event's channel, sender and request id rather than
            // the recorder, which still belongs to the ongoing call, and carries reason code 3
            // with the caller's global extra.
            SignalHelper.reject(new V2NIMSignallingRejectInviteParams.Builder(event.getChannelInfo().getChannelId(), event.getOperatorAccountId(), event.getRequestId()).offlineEnabled(true).serverExtension(P2PCustomInfo.instance().globalExtra(customInfo.getGlobalExtra()).hangupReasonCode(3).toJson()).build(), null);
            return;
        }
        // From here the invite is adopted: timing restarts, the state moves to invited, the
        // extension prepares to receive, and the recorder takes ids, call type and extras from the
        // event and its extension.
        this.connectRateData.clear();
        this.connectRateData.callId(callId).isCaller(false).waitTimeStart().startTime();
        this.recorder.currentState.onInvited();
        this.connectRateData.rtcInitCostTimeStart();
        this.rtcCallExtension.doReceiveCallAction();
        this.connectRateData.rtcInitCostTimeEnd();
        this.recorder.callId = customInfo.getCallId();
        this.recorder.isCaller = false;
        this.recorder.otherUser.accId = event.getOperatorAccountId();
        this.recorder.imInfo.channelId = event.getChannelInfo().getChannelId();
        this.recorder.imInfo.channelName = event.getChannelInfo().getChannelName();
        this.recorder.imInfo.requestId = event.getRequestId();
        this.recorder.imInfo.callType = TypeConvertor.toCallType(event.getChannelInfo().getChannelType());
        this.recorder.imInfo.globalExtraCopy = customInfo.getGlobalExtra();
        this.recorder.imInfo.extraInfo = customInfo.getExtraInfo();
        this.recorder.rtcInfo.channelName = customInfo.getChannelName();
        // Init modes 1 and 2 prepare RTC at invite time; mode 3 leaves this to accept.
        int initRtcMode = this.recorder.configInfo.initRtcMode;
        if (initRtcMode == 1 || initRtcMode == 2) {
            preJoinRtc();
        }
        ALog.i(TAG, "handle valid invitation");
        // The ringing timer starts before the delegate is told, so the invite times out even if
        // the app never answers it.
        startCount(this.recorder.callId);
        this.delegateMgr.onReceiveInvited(TypeConvertor.toInviteInfo(this.recorder));
    }

    // checkType 1 compares against the call id, 2 against the IM channel id
    private String getInnerId(int checkType) {
        if (checkType == 1) {
            return this.recorder.callId;
        } else if (checkType == 2) {
            return this.recorder.imChannelId();
        } else {
            return null;
        }
    }

    /**
     * The peer accepted the caller's invite: wait timing ends and RTC is joined here, unless
     * join-when-call already joined it in onCallResult.
     */
    private void handleAcceptEvent(V2NIMSignallingEvent event) {
        ALog.i(TAG, "accept by user from " + event.getOperatorAccountId() + ", isJoinRtcWhenCall: " + this.rtcCallExtension.isJoinRtcWhenCall());
        this.connectRateData.waitTimeEnd();
        if (!this.rtcCallExtension.isJoinRtcWhenCall()) {
            joinRtc();
        }
    }

    private void handleCancelEvent(V2NIMSignallingEvent event) {
        ALog.i(TAG, "accept cancel signaling request Id = " + event.getRequestId());
        int reasonCode = 12;
        P2PCustomInfo customInfo = P2PCustomInfo.fromJson(event.getServerExtension());
        String extraInfo = null;
        if (customInfo != null) {
            extraInfo = customInfo.getExtraInfo();
            reasonCode = customInfo.getHangupReasonCode(12);
        }
        // Only reason 2 from the peer is kept; anything else becomes 12. Example: extension code 2
        // ends the call with notify reason 2 and the timeout message, while code 5 ends it with
        // 12. The signal reason sent is 0, and fromSignalType 1 makes terminal answer with close
        // instead of reject.
        String message = "cancel by user from " + event.getOperatorAccountId() + " timeout. ";
        if (reasonCode != 2) {
            reasonCode = 12;
            message = "cancel by user from " + event.getOperatorAccountId();
        }
        ALog.i(TAG, message);
        terminal(this.recorder.callId, 0, reasonCode, 1, message, extraInfo);
    }

    /**
     * Records the joining member's RTC uid, then hands the event to SyncJoinEventDispatcher, which
     * handleUserJoined and handleUserLeave also consult with the same recorder.
     */
    private void handleJoinEvent(V2NIMSignallingEvent event) {
        V2NIMSignallingMember member = event.getMember();
        this.recorder.batchUpdateRtcUid(Collections.singletonList(member));
        SyncJoinEventDispatcher.sendJoinEvent(this.recorder, event);
    }

    private void handleRejectEvent(V2NIMSignallingEvent event) {
        int recordStatus;
        int reasonCode;
        int notifyReasonCode;
        String message;
        String serverExtension = event.getServerExtension();
        P2PCustomInfo customInfo = P2PCustomInfo.fromJson(serverExtension);
        int hangupReasonCode = 14;
        String extraInfo = null;
        if (customInfo != null) {
            extraInfo = customInfo.getExtraInfo();
            hangupReasonCode = customInfo.getHangupReasonCode(14);
        }
        // a "601" extension or reason code 3 means the other side is busy
        if (TextUtils.equals(serverExtension, BUSY_LINE) || hangupReasonCode == 3) {
            message = "reject as busy from " + event.getOperatorAccountId();
            ALog.i(TAG, message);
            reasonCode = 3;
            notifyReasonCode = 3;
            recordStatus = 5;
        } else if (hangupReasonCode == 2) {
            message = "reject by user from " + event.getOperatorAccountId() + " timeout.";
            ALog.i(TAG, message);
            reasonCode = 0;
            notifyReasonCode = 2;
            recordStatus = 4;
        } else {
            message = "reject by user from " + event.getOperatorAccountId();
            ALog.i(TAG, message);
            reasonCode = 0;
            notifyReasonCode = 14;
            recordStatus = 3;
        }
        // The record is sent before terminal resets the recorder it reads the call type from;
        // fromSignalType 2 makes terminal answer with close instead of cancel.
        notifyRecord(new NERecord(event.getOperatorAccountId(), this.recorder.callType(), recordStatus));
        terminal(this.recorder.callId, reasonCode, notifyReasonCode, 2, message, extraInfo);
    }

    private void handleCloseEvent(V2NIMSignallingEvent event) {
        P2PCustomInfo customInfo = P2PCustomInfo.fromJson(event.getServerExtension());
        int reasonCode = 0;
        String extraInfo = null;
        if (customInfo != null) {
            reasonCode = customInfo.getHangupReasonCode(0);
            extraInfo = customInfo.getExtraInfo();
        }
        // Reason 0 or a missing extension notifies 16; any other code is passed on as both signal
        // and notify reason, so 7 gives 7 and 7. fromSignalType 3 stops terminal from sending a
        // close back.
        terminal(this.recorder.callId, reasonCode, reasonCode == 0 ? 16 : reasonCode, 3, "close by user from " + event.getOperatorAccountId(), extraInfo);
    }

    private void handleOfflineEvents(List<V2NIMSignallingEvent> list) {
        // Null events and events without channel info are skipped; the rest go through the same
        // path as online events.
        if (list != null && !list.isEmpty()) {
            for (V2NIMSignallingEvent event : list) {
                if (event != null && event.getChannelInfo() != null) {
                    handleIMEvent(event);
                }
            }
        }
    }

    private void handleControlEvent(V2NIMSignallingEvent event) {
        P2PControlInfo controlInfo = GsonUtils.fromJson(event.getServerExtension(), P2PControlInfo.class);
        ALog.i(TAG, "control " + event + " -info " + controlInfo);
        if (controlInfo == null) {
            ALog.e(TAG, "controlInfo is null");
            return;
        }
        int status = this.recorder.currentState.getStatus();
        // Only the two transform categories are handled, and only while not idle; every other
        // control message is ignored.
        if ((controlInfo.getCid() == P2PControlInfo.CATEGORY_NOTIFY_TRANSFORM_CHANNEL_WITH_CONFIRM || controlInfo.getCid() == P2PControlInfo.CATEGORY_NOTIFY_TRANSFORM_CHANNEL) && status != 0) {
            V2NIMSignallingChannelType channelType = TypeConvertor.toChannelType(controlInfo.getType());
            // A request for the type already in use is answered at once with state 2 and is not
            // passed to the delegate.
            if (this.recorder.callType() == controlInfo.getType() && controlInfo.getState() == 1) {
                // already in the requested type: answer the request as accepted
                ALog.w(TAG, "currentType-" + this.recorder.callType() + " is the same as the type from control.");
                SignalHelper.control(this.recorder, P2PControlInfo.instance().cid(P2PControlInfo.CATEGORY_NOTIFY_TRANSFORM_CHANNEL_WITH_CONFIRM).type(channelType.getValue()).state(2), result -> onAutoResponseAcceptResult(result));
                return;
            }
            // audio2Video and video2Audio hold the confirm settings from setCallConfig. With
            // confirmation off for the target type the switch applies at once with state 2;
            // otherwise the delegate gets state 1 and must answer. Example: a request for audio
            // with enableSwitchAudioConfirm false turns local video off and reports state 2.
            P2PInfoRecorder.ConfigInfo configInfo = this.recorder.configInfo;
            boolean video2Audio = configInfo.video2Audio;
            boolean audio2Video = configInfo.audio2Video;
            if (controlInfo.getCid() == P2PControlInfo.CATEGORY_NOTIFY_TRANSFORM_CHANNEL_WITH_CONFIRM) {
                if (controlInfo.getState() == 1) {
                    if (channelType == V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_AUDIO && !video2Audio) {
                        handleSwitchCallTypeResult(channelType, 2);
                    } else if (channelType == V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_VIDEO && !audio2Video) {
                        handleSwitchCallTypeResult(channelType, 2);
                    } else {
                        handleSwitchCallTypeResult(channelType, 1);
                    }
                } else {
                    // Other states of a confirm message, such as the peer's answer to this side's
                    // request, reach the delegate as received; state 2 also applies the switch.
                    handleSwitchCallTypeResult(channelType, controlInfo.getState());
                }
            } else if (channelType == V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_AUDIO && !video2Audio) {
                handleSwitchCallTypeResult(channelType, 2);
            } else if (channelType == V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_VIDEO && !audio2Video) {
                handleSwitchCallTypeResult(channelType, 2);
            } else {
                handleSwitchCallTypeResult(channelType, 1);
            }
        }
    }

    /**
     * Only logs; state is reset by terminal, not by this callback.
     */
    private void handleLeaveChannel(int reason) {
        ALog.i(TAG, "onLeaveChannel set status idle when onLeaveChannel and reason is " + reason);
    }

    /**
     * Only a connected call, status 3, ends on a remote leave: reason 0 maps to notify 20 and any
     * other reason to 19. Leaves in other states are logged and ignored.
     */
    private void handleUserLeave(final long rtcUid, final int reason) {
        SyncJoinEventDispatcher.handleSync(this.recorder, rtcUid, accId -> {
            ALog.i(NECallEngineImpl.TAG, new ParameterMap("onUserLeave").append("uid", rtcUid).append("accId", accId).append("reason", reason).toValue());
            int status = NECallEngineImpl.this.recorder.currentState.getStatus();
            if (status != 3) {
                ALog.e(NECallEngineImpl.TAG, new ParameterMap("handleUserLeave").append("currentState", status).toValue());
                return;
            }
            NECallEngineImpl.this.terminal(NECallEngineImpl.this.recorder.callId, 0, reason == 0 ? 20 : 19, "user " + rtcUid + " leave rtc channel with reason " + reason);
        });
    }

    /**
     * The first remote join stops the ringing timer, moves the recorder to dialog and reports the
     * call as connected to the delegates; it is ignored while idle.
     */
    private void handleUserJoined(final long rtcUid) {
        SyncJoinEventDispatcher.handleSync(this.recorder, rtcUid, accId -> {
            ALog.i(NECallEngineImpl.TAG, new ParameterMap("handleUserJoined").append("uid", rtcUid).append("accId", accId).toValue());
            int status = NECallEngineImpl.this.recorder.currentState.getStatus();
            if (status == 0) {
                ALog.e(NECallEngineImpl.TAG, new ParameterMap("handleUserJoined").append("currentState", status).toValue());
                return;
            }
            NECallEngineImpl.this.timer.cancel();
            ALog.i(NECallEngineImpl.TAG, "countdown cancel when user was joined.");
            NECallEngineImpl.this.recorder.currentState.dialog();
            ALog.i(NECallEngineImpl.TAG, "onUserJoined set status dialog");
            ALog.i(NECallEngineImpl.TAG, new ParameterMap("onUserJoined").append("uid", rtcUid).append("accId", accId).toValue());
            NECallEngineImpl.this.connectRateData.isRemoteJoinRtc(true);
            NECallEngineImpl.this.delegateMgr.onCallConnected(TypeConvertor.toNECallInfo(NECallEngineImpl.this.recorder));
        });
    }

    /**
     * Losing the local RTC connection ends the call with notify reason 10, without any state
     * check.
     */
    private void handleDisconnected(int reason) {
        ALog.i(TAG, new ParameterMap("onDisconnect").append("reason", reason).toValue());
        terminal(this.recorder.callId, 0, 10, "local rtc disconnected with reason code " + reason);
    }

    /**
     * Init failures while idle are ignored; otherwise the call ends with reason 4.
     */
    private void handleSdkInitFailed() {
        if (this.recorder.currentState.getStatus() != 0) {
            terminal(this.recorder.callId, 4, 4, "init rtc error.");
        }
    }

    /**
     * Timing is reported once both audio and video timings exist, so whichever first frame arrives
     * second triggers the report.
     */
    private void handleFirstVideoFrameDecoded(long rtcUid) {
        ALog.i(TAG, new ParameterMap("onFirstVideoFrameDecoded").append("rtcUid", rtcUid).toValue());
        this.connectRateData.rtcVideoTimeEnd();
        this.connectRateData.firstVideoFrameTimeEnd();
        if (this.connectRateData.isRtcAudioTimeAvailable()) {
            CallEventReporter.reportCommonEvent(this.connectRateData);
        }
    }

    private void handleRtcFirstAudioFrameDecoded(long rtcUid) {
        ALog.i(TAG, new ParameterMap("onFirstAudioFrameDecoded").append("rtcUid", rtcUid).toValue());
        this.connectRateData.rtcAudioTimeEnd();
        this.connectRateData.firstAudioFrameTimeEnd();
        // Audio calls report on the first audio frame alone and do not wait for a video timing.
        if (this.recorder.callType() == NECallType.AUDIO || this.connectRateData.isRtcVideoTimeAvailable()) {
            CallEventReporter.reportCommonEvent(this.connectRateData);
        }
    }

    /**
     * The RTC channel id and join timing are stored in every state. A nonzero result ends the call
     * with reason 5 only when not idle, and a missing account for the user's own RTC uid is only
     * logged.
     */
    private void handleJoinChannel(int result, long channelId, long elapsed) {
        ALog.i(TAG, "onJoinChannel result = " + result + " rtcChannelId = " + channelId + " time =" + elapsed);
        this.recorder.rtcInfo.channelId = channelId;
        this.connectRateData.rtcJoinTimeEnd().rtcCid(channelId).rtcUid(this.recorder.currentUserRtcUid()).rtcVideoTimeStart().rtcAudioTimeStart();
        if (this.recorder.currentState.getStatus() == 0) {
            ALog.w(TAG, "onJoinChannel on state idle.");
        } else if (result != 0) {
            terminal(this.recorder.callId, 5, 5, "join rtc failed with rtc code " + result);
        } else if (this.recorder.getAccId(this.recorder.currentUserRtcUid(), true) == null) {
            ALog.e(TAG, "onJoinChannel accId is null.");
        }
    }

    /**
     * State 2 means the switch is accepted: the recorded call type changes and local video follows
     * it. Every state is reported to the delegate with the type's integer value, accepted or not.
     */
    private void handleSwitchCallTypeResult(V2NIMSignallingChannelType channelType, int state) {
        ALog.i(TAG, new ParameterMap("handleSwitchCallTypeResult").append("type", channelType).append("state", state).toValue());
        if (state == 2) {
            this.recorder.imInfo.callType = TypeConvertor.toCallType(channelType);
            if (channelType.getValue() == V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_AUDIO.getValue()) {
                this.rtcCallExtension.enableLocalVideo(false);
            } else if (channelType.getValue() == V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_VIDEO.getValue()) {
                this.rtcCallExtension.enableLocalVideo(true);
            }
        }
        this.delegateMgr.onCallTypeChange(new NECallTypeChangeInfo(channelType.getValue(), state));
    }

    /**
     * Must run before calls and accepts: it stores the application context, seeds the recorder
     * with app key, account and RTC uid, registers listeners through preInit and wires the call
     * extension. An extension in the config replaces the shared one in NECallExtensionMgr; with
     * neither present only an error is logged.
     */
    @Override
    public void setup(Context context, NESetupConfig config) {
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("setup");
        Objects.requireNonNull(context, "Context can't be null.");
        Objects.requireNonNull(config, "NESetupConfig can't be null.");
        this.context = context.getApplicationContext();
        String appKey = config.appKey;
        String currentAccount = NIMClient.getCurrentAccount();
        String framework = config.framework;
        String channel = config.channel;
        long currentUserRtcUid = config.currentUserRtcUid;
        boolean enableJoinRtcWhenCall = config.enableJoinRtcWhenCall;
        int initRtcMode = config.initRtcMode;
        this.recorder.appKey = appKey;
        this.recorder.configInfo.enableJoinRtcWhenCall = enableJoinRtcWhenCall;
        this.recorder.configInfo.initRtcMode = initRtcMode;
        this.recorder.currentUser.accId = currentAccount;
        this.recorder.currentUser.rtcUid = currentUserRtcUid;
        ALog.iApi(TAG, new ParameterMap("setup").append("context", context).append("config", config).append("currentUserAccId", currentAccount));
        CallEventReporter.init(appKey, initRtcMode, currentAccount, framework, channel);
        preInit(appKey, currentAccount, currentUserRtcUid);
        if (config.rtcCallExtension != null) {
            this.rtcCallExtension = config.rtcCallExtension;
            NECallExtensionMgr.getInstance().setCallExtension(config.rtcCallExtension);
        } else {
            this.rtcCallExtension = NECallExtensionMgr.getInstance().getCallExtension();
        }
        if (this.rtcCallExtension != null) {
            this.rtcCallExtension.setInitRtcMode(this.recorder.initRtcMode());
            this.rtcCallExtension.setJoinRtcWhenCall(this.recorder.isEnableJoinRtcWhenCall());
            // The extension gets the notify adapter and delegate manager here, which is how RTC
            // callbacks and delegate events reach this engine.
            this.rtcCallExtension.configNotify(this.notify).configDelegateMgr(this.delegateMgr).configBasicInfoProvider(new SharedCallback(21, this.recorder)).onKitInit(context, appKey, config.rtcConfig);
        } else {
            ALog.e(TAG, "setup, rtcCallExtension can't be null.");
        }
        NetworkUtils.init(context);
        event.paramMap(config.toReportParamMap()).toReport();
    }

    @Override
    public void addCallDelegate(NECallEngineDelegate delegate) {
        ALog.iApi(TAG, new ParameterMap("addCallDelegate").append("delegate", delegate));
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("addCallDelegate");
        // Delegates are held by delegateMgr until removed or until destroy clears them.
        this.delegateMgr.addCallback(delegate);
        event.callId(this.recorder.callId).param("delegate", String.valueOf(delegate)).toReport();
    }

    @Override
    public void removeCallDelegate(NECallEngineDelegate delegate) {
        ALog.iApi(TAG, new ParameterMap("removeCallDelegate").append("delegate", delegate));
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("removeCallDelegate");
        this.delegateMgr.removeCallback(delegate);
        event.callId(this.recorder.callId).param("delegate", String.valueOf(delegate)).toReport();
    }

    @Override
    public void accept(NEResultObserver<CommonResult<NECallInfo>> observer) {
        String currentAccount = NIMClient.getCurrentAccount();
        ALog.iApi(TAG, new ParameterMap("accept").append("currentAccId", currentAccount).append("recorder", this.recorder));
        this.recorder.currentUser.accId = currentAccount;
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("accept");
        event.callId(this.recorder.callId);
        // errorCode(5) checks the current state for the accept operation; any nonzero code fails
        // the observer before anything is changed apart from the current account.
        int errorCode = this.recorder.currentState.errorCode(5);
        if (errorCode != 0) {
            String message = "accept status error, status = " + this.recorder.currentState.getStatus();
            ALog.e(TAG, "accept status error, status = " + this.recorder.currentState.getStatus());
            notifyFailResult(observer, errorCode, "accept status error, code is  = " + errorCode);
            event.code(errorCode).msg(message).toReport();
            return;
        }
        this.connectRateData.callId(this.recorder.callId).isCaller(false).acceptTimeStart().firstVideoFrameTimeStart().firstAudioFrameTimeStart().isAccepted(true).waitTimeEnd();
        // Init mode 3 does RTC init and the pre-join here; modes 1 and 2 already did both on the
        // invite.
        if (this.recorder.configInfo.initRtcMode == 3) {
            this.connectRateData.rtcInitCostTimeStart();
        }
        this.rtcCallExtension.doAcceptCallAction();
        if (this.recorder.configInfo.initRtcMode == 3) {
            this.connectRateData.rtcInitCostTimeEnd();
        }
        if (this.recorder.configInfo.initRtcMode == 3) {
            preJoinRtc();
        }
        // Without stored room info the engine joins the channel and accepts in one request;
        // otherwise it sends a plain accept.
        if (this.recorder.imInfo.roomInfo == null) {
            SignalHelper.joinAndAccept(this.recorder, result -> onAcceptSetupResult(event, observer, result));
        } else {
            SignalHelper.accept(this.recorder, result -> onAcceptResult(event, observer, result));
        }
    }

    @Override
    public void call(NECallParam param, final NEResultObserver<CommonResult<NECallInfo>> observer) {
        ALog.iApi(TAG, new ParameterMap("call").append("param", param).append("callBack", observer));
        String currentAccount = NIMClient.getCurrentAccount();
        // Not being logged in is reported as 130000 without code conversion and without a report
        // event.
        if (TextUtils.isEmpty(currentAccount)) {
            ALog.e(TAG, "call error: current account is not login");
            notifyResult(observer, new CommonResult(130000, "current account is not login"));
            return;
        }
        long rtcUid = param.rtcUid;
        // A nonzero RTC uid in the param overrides the one from setup; zero keeps it.
        if (rtcUid != 0) {
            this.recorder.currentUser.rtcUid = rtcUid;
        }
        this.recorder.currentUser.accId = currentAccount;
        CallEventReporter.setCurrentUserAccId(currentAccount);
        final CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("call").params(param);
        // canOperate(1) checks the state for starting a call; on failure the call state stays as
        // it was.
        int canOperate = this.recorder.canOperate(1);
        if (canOperate != 0) {
            String message = "call status error: status = " + this.recorder.currentState;
            ALog.e(TAG, message);
            notifyFailResult(observer, canOperate, "status Error");
            event.code(canOperate).msg(message).toReport();
            return;
        }
        // A fresh UUID serves as both call id and request id and is registered for its single
        // call-end notice.
        final String callId = UUID.randomUUID().toString();
        this.callEndFlagSet.add(callId);
        this.connectRateData.clear();
        this.connectRateData.callId(callId).joinRtcWhenCall(this.recorder.configInfo.enableJoinRtcWhenCall).isCaller(true);
        event.callId(callId);
        this.recorder.currentState.callOut();
        this.connectRateData.rtcInitCostTimeStart();
        if (this.rtcCallExtension != null) {
            this.rtcCallExtension.doCallOutAction();
            this.rtcCallExtension.setCallId(callId);
        }
        this.connectRateData.rtcInitCostTimeEnd();
        this.recorder.callId = callId;
        this.recorder.isCaller = true;
        this.recorder.imInfo.globalExtraCopy = param.globalExtraCopy;
        this.recorder.imInfo.callType = param.callType;
        this.recorder.imInfo.requestId = callId;
        this.recorder.imInfo.extraInfo = param.extraInfo;
        this.recorder.otherUser.accId = param.accId;
        // Without a given RTC channel name, a UUID without dashes, 32 hex characters, is used.
        if (!TextUtils.isEmpty(param.rtcChannelName)) {
            this.recorder.rtcInfo.channelName = param.rtcChannelName;
        } else {
            this.recorder.rtcInfo.channelName = UUID.randomUUID().toString().replace("-", "");
        }
        preJoinRtc();
        ALog.i(TAG, new ParameterMap("call").append("recorder", this.recorder).toValue());
        this.connectRateData.callCostTimeStart().waitTimeStart().startTime();
        // The push config is built only after the recorder is filled, since it reads call type and
        // request id from it.
        SignalHelper.call(this.recorder, getPushConfig(param.pushConfig), result -> onCallResult(event, callId, observer, result));
    }

    /**
     * Plain accept path: room and RTC info already held in the recorder are passed on unchanged.
     */
    void onAcceptResult(CallEventReporter.CallKitApiEvent event, NEResultObserver<CommonResult<NECallInfo>> observer, CommonResult<?> result) {
        int code = result.code;
        doActionAfterAccept(event, code, this.recorder.imInfo.roomInfo, this.recorder.rtcInfo.signallingRtcInfo, observer);
    }

    /**
     * Reply to join-and-accept. If the member already exists in the room, a plain accept is sent
     * instead. A successful request whose call status is not success is treated as failing with
     * that status.
     */
    void onAcceptSetupResult(CallEventReporter.CallKitApiEvent event, NEResultObserver<CommonResult<NECallInfo>> observer, CommonResult<V2NIMSignallingCallSetupResult> result) {
        V2NIMSignallingRoomInfo roomInfo = null;
        V2NIMSignallingRtcInfo rtcInfo = null;
        if (result.data != null) {
            roomInfo = result.data.getRoomInfo();
            rtcInfo = result.data.getRtcInfo();
        }
        int code = result.code;
        if (code == SignalHelper.SIGNALLING_ERROR_MEMBER_HAS_EXISTS) {
            SignalHelper.accept(this.recorder, acceptResult -> onAcceptResult(event, observer, acceptResult));
            return;
        }
        if (result.isSuccessful() && result.data != null && result.data.getCallStatus() != SignalHelper.SIGNALLING_ERROR_CODE_SUCCESS) {
            code = result.data.getCallStatus();
        }
        doActionAfterAccept(event, code, roomInfo, rtcInfo, observer);
    }

    /**
     * Room and RTC info are stored even on failure. A failure other than already-accepted ends the
     * call with notify 21. Already-accepted with an observer reports success without joining RTC;
     * with no observer it falls through to the later checks. A state other than invited fails with
     * 150001; otherwise member uids are mapped and RTC is joined.
     */
    private void doActionAfterAccept(CallEventReporter.CallKitApiEvent event, int code, V2NIMSignallingRoomInfo roomInfo, V2NIMSignallingRtcInfo rtcInfo, NEResultObserver<CommonResult<NECallInfo>> observer) {
        ALog.i(TAG, new ParameterMap("acceptResult").append("code", code).toValue());
        NECallLocalActionMgr.getInstance().onLocalAction(3, code, null);
        this.recorder.imInfo.roomInfo = roomInfo;
        this.recorder.rtcInfo.signallingRtcInfo = rtcInfo;
        this.connectRateData.acceptTimeEnd();
        if (code != SignalHelper.SIGNALLING_ERROR_CODE_SUCCESS && code != SignalHelper.SIGNALLING_ERROR_CODE_INVITE_HAS_ACCEPT) {
            String message = "accept failed: code:" + code;
            terminal(this.recorder.callId, 0, 21, message);
            notifyFailResult(observer, code, message);
            event.code(code).msg(message).toReport();
        } else if (code == SignalHelper.SIGNALLING_ERROR_CODE_INVITE_HAS_ACCEPT && observer != null) {
            ALog.i(TAG, "accept success again.");
            notifySuccessResult(observer, TypeConvertor.toNECallInfo(this.recorder));
            event.code(code).msg("accept success again.").toReport();
        } else if (this.recorder.currentState.getStatus() != 2) {
            notifyFailResult(observer, 150001, "accept: current state is not STATE_INVITED.");
            event.code(150001).msg("accept: current state is not STATE_INVITED.").toReport();
        } else {
            ALog.i(TAG, "accept success");
            this.recorder.batchUpdateRtcUid(roomInfo != null ? roomInfo.getMembers() : null);
            NECallInfo callInfo = TypeConvertor.toNECallInfo(this.recorder);
            notifySuccessResult(observer, callInfo);
            joinRtc();
            event.msg(callInfo).toReport();
        }
    }

    /**
     * Media controls pass straight to the extension and report and return its code unchanged.
     */
    @Override
    public int enableLocalVideo(boolean enable) {
        ALog.iApi(TAG, new ParameterMap("enableLocalVideo").append("enable", enable));
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("enableLocalVideo");
        int result = this.rtcCallExtension.enableLocalVideo(enable);
        event.callId(this.recorder.callId).code(result).param("enable", enable).toReport();
        return result;
    }

    @Override
    public int muteLocalAudio(boolean mute) {
        ALog.iApi(TAG, new ParameterMap("muteLocalAudio").append("isMute", mute));
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("muteLocalAudio");
        int result = this.rtcCallExtension.muteLocalAudioStream(mute);
        event.callId(this.recorder.callId).code(result).param("muted", mute).toReport();
        return result;
    }

    @Override
    public int muteLocalVideo(boolean mute) {
        ALog.iApi(TAG, new ParameterMap("muteLocalVideo").append("isMute", mute));
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("muteLocalVideo");
        int result = this.rtcCallExtension.muteLocalVideoStream(mute);
        event.callId(this.recorder.callId).code(result).param("muted", mute).toReport();
        return result;
    }

    @Override
    public void switchCamera() {
        ALog.iApi(TAG, new ParameterMap("switchCamera"));
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("switchCamera");
        this.rtcCallExtension.switchCamera();
        event.callId(this.recorder.callId).toReport();
    }

    @Override
    public int setupLocalView(NERtcVideoView view) {
        ALog.iApi(TAG, new ParameterMap("setupLocalView").append("videoRender", view));
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("setupLocalView");
        event.callId(this.recorder.callId).param("view", String.valueOf(view));
        int result = this.rtcCallExtension.setupLocalVideoCanvas(view);
        event.code(result).toReport();
        return result;
    }

    /**
     * Needs the peer's RTC uid, which is 0 until member mapping has run; in that case 130001 is
     * returned without touching the extension.
     */
    @Override
    public int setupRemoteView(NERtcVideoView view) {
        String message;
        ALog.iApi(TAG, new ParameterMap("setupRemoteView").append("videoRender", view).append("rtcUid", this.recorder.otherUser.rtcUid));
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("setupRemoteView");
        event.callId(this.recorder.callId).param("view", String.valueOf(view));
        long rtcUid = this.recorder.otherUser.rtcUid;
        if (rtcUid == 0) {
            message = "setupRemoteView, current userId " + this.recorder.otherUser.accId + ",map rtcUid is 0";
            ALog.e(TAG, message);
        } else {
            int result = this.rtcCallExtension.setupRemoteVideoCanvas(view, rtcUid);
            event.code(result).toReport();
            return result;
        }
        event.code(130001).msg(message).toReport();
        return 130001;
    }

    /**
     * Sends a confirm-category control with the requested type and state. It fails early with the
     * errorCode(7) code, or with 130011 when no peer account is known.
     */
    @Override
    public void switchCallType(NESwitchParam param, final NEResultObserver<CommonResult<Void>> observer) {
        ALog.iApi(TAG, new ParameterMap("switchCallType").append("param", param).append("recorder", this.recorder));
        final CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("switchCallType");
        event.callId(this.recorder.callId).params(param);
        final V2NIMSignallingChannelType channelType = TypeConvertor.toChannelType(param.callType);
        final int callType = param.callType;
        final int state = param.state;
        int errorCode = this.recorder.currentState.errorCode(7);
        if (errorCode != 0) {
            String message = "switchCallType status error, status = " + this.recorder.currentState.getStatus();
            ALog.e(TAG, message);
            notifyFailResult(observer, errorCode, null);
            event.code(errorCode).msg(message).toReport();
            return;
        }
        P2PControlInfo controlInfo = P2PControlInfo.instance().cid(P2PControlInfo.CATEGORY_NOTIFY_TRANSFORM_CHANNEL_WITH_CONFIRM).type(param.callType).state(param.state);
        if (TextUtils.isEmpty(this.recorder.otherUser.accId)) {
            String message = "switchCallType status error, status = " + this.recorder.currentState.getStatus() + ", userAccId is null.";
            ALog.e(TAG, message);
            notifyFailResult(observer, 130011, null);
            event.code(130011).msg(message).toReport();
            return;
        }
        SignalHelper.control(this.recorder, controlInfo, result -> {
            // The observer gets the result before any local switch is applied.
            CommonResult callResult = result.toCallResult();
            NECallLocalActionMgr.getInstance().onLocalAction(7, callResult.code, new NECallTypeChangeInfo(param.callType, param.state));
            notifyResult(observer, callResult);
            if (result.code == SignalHelper.SIGNALLING_ERROR_CODE_SUCCESS) {
                ALog.i(TAG, "switchCallType result onSuccess");
                P2PInfoRecorder.ConfigInfo configInfo = this.recorder.configInfo;
                boolean video2Audio = configInfo.video2Audio;
                boolean audio2Video = configInfo.audio2Video;
                if (state == 1) {
                    // no confirmation needed: switch locally and tell the other side it is accepted
                    if ((callType == V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_AUDIO.getValue() && !video2Audio)
                            || (channelType == V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_VIDEO && !audio2Video)) {
                        // Example: asking for audio with enableSwitchAudioConfirm false switches
                        // locally at once and sends a plain transform with state 1, which the
                        // peer's handleControlEvent handles by its own confirm settings.
                        handleSwitchCallTypeResult(channelType, 2);
                        SignalHelper.control(this.recorder, P2PControlInfo.instance().cid(P2PControlInfo.CATEGORY_NOTIFY_TRANSFORM_CHANNEL).state(1).type(channelType.getValue()), new SharedCallback(0, channelType));
                    }
                } else if (state == 2) {
                    handleSwitchCallTypeResult(channelType, 2);
                }
            }
            event.code(callResult.code).msg(callResult).toReport();
        });
    }

    @Override
    public void destroy() {
        ALog.i(TAG, "destroy");
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("destroy");
        this.timer.cancel();
        this.callEndFlagSet.clear();
        if (this.recorder.currentState.getStatus() != 0) {
            terminal(new TerminalOptions.Builder().checkId(this.recorder.callId).reasonCode(0).terminalNotifyType(0).enableStateCheck(false).needRecord(false).build(), null);
        }
        this.delegateMgr.clear();
        this.recorder.destroy();
        this.toBeClosedChannelQueue.clear();
        EventFilterHelper.reset();
        if (this.rtcCallExtension != null) {
            this.rtcCallExtension.onKitUnit();
            this.rtcCallExtension = NECallExtensionMgr.getInstance().getCallExtension();
        }
        NimSignallingWrapper.removeSignallingListener(this.signallingListener);
        NIMClient.getService(V2NIMLoginService.class).removeLoginListener(this.loginListener);
        ALog.flush(true);
        event.toReport();
    }

    @Override
    public void setTimeout(long timeout) {
        ALog.iApi(TAG, new ParameterMap("setTimeout").append("millisecond", timeout));
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("setTimeout");
        this.recorder.configInfo.timeout = timeout;
        event.callId(this.recorder.callId).param("time", timeout).toReport();
    }

    @Override
    public void setCallConfig(NECallConfig config) {
        ALog.iApi(TAG, new ParameterMap("setCallConfig").append("config", config));
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("setCallConfig");
        if (config != null) {
            this.recorder.configInfo.audio2Video = config.enableSwitchVideoConfirm;
            this.recorder.configInfo.video2Audio = config.enableSwitchAudioConfirm;
            this.recorder.configInfo.enableSignalOffline = config.enableOffline;
        }
        event.callId(this.recorder.callId).params(config).toReport();
    }

    @Override
    public NECallConfig getCallConfig() {
        ALog.iApi(TAG, new ParameterMap("getCallConfig").append("recorder", this.recorder));
        return new NECallConfig(this.recorder.configInfo.enableSignalOffline, this.recorder.configInfo.audio2Video, this.recorder.configInfo.video2Audio);
    }

    @Override
    public NECallInfo getCallInfo() {
        NECallInfo callInfo = TypeConvertor.toNECallInfo(this.recorder);
        ALog.iApi(TAG, new ParameterMap("getCallInfo").append("callInfo", callInfo));
        return callInfo;
    }

    /**
     * Can run before setup as well; any error while registering listeners is caught and logged and
     * never thrown to the caller.
     */
    public void preInit(String appKey, String accId, long rtcUid) {
        Log.d(TAG, new ParameterMap("preInit").append("accId", accId).append("rtcUId", rtcUid).toValue());
        ALog.iApi(TAG, new ParameterMap("preInit").append("accId", accId).append("rtcUId", rtcUid));
        this.recorder.appKey = appKey;
        this.recorder.currentUser.accId = accId;
        this.recorder.currentUser.rtcUid = rtcUid;
        try {
            NimSignallingWrapper.addSignallingListener(this.signallingListener);
            NIMClient.getService(V2NIMLoginService.class).addLoginListener(this.loginListener);
            Log.d(TAG, "preInit executed successfully.");
            ALog.i(TAG, "preInit executed successfully.");
        } catch (Throwable e) {
            Log.e(TAG, "preInit error with " + e);
            ALog.e(TAG, "preInit error with " + e);
        }
    }

    @Override
    public void hangup(NEHangupParam param, NEResultObserver<CommonResult<Void>> observer) {
        ALog.iApi(TAG, new ParameterMap("hangup").append("param", param).append("recorder", this.recorder));
        CallEventReporter.CallKitApiEvent event = new CallEventReporter.CallKitApiEvent("hangup");
        event.callId(this.recorder.callId).params(param);
        String channelId = param.channelId;
        if (TextUtils.isEmpty(channelId)) {
            channelId = this.recorder.imChannelId();
        }
        Integer extraCode = ReflectUtils.getFiledFromInstance(param, "extraCode", Integer.class);
        terminal(new TerminalOptions.Builder().checkId(channelId).checkType(2).reasonCode(extraCode != null ? extraCode : 0).extraInfo(param.extraString).enableStateCheck(true).needRecord(true).terminalNotifyType(2).build(), result -> onHangupResult(observer, event, result));
    }

    /**
     * Uses the current call id, so it only works before resetState clears it.
     */
    private void notifyCallEnd(int reasonCode, String message) {
        notifyCallEnd(this.recorder.callId, reasonCode, message, null);
    }

    /**
     * Shortcut for remote and error paths: no state check and no record.
     */
    private void terminal(String checkId, int reasonCode, int notifyReasonCode, String reasonMessage) {
        terminal(new TerminalOptions.Builder().checkId(checkId).reasonCode(reasonCode).notifyReasonCode(notifyReasonCode).reasonMessage(reasonMessage).enableStateCheck(false).needRecord(false).build(), null);
    }

    /**
     * Same as above, adding the peer's extension and the type of signal received, which decides
     * whether an end signal is sent back.
     */
    private void terminal(String checkId, int reasonCode, int notifyReasonCode, int fromSignalType, String reasonMessage, String extraInfo) {
        terminal(new TerminalOptions.Builder().checkId(checkId).reasonCode(reasonCode).extraInfo(extraInfo).notifyReasonCode(notifyReasonCode).fromSignalType(fromSignalType).reasonMessage(reasonMessage).enableStateCheck(false).needRecord(false).build(), null);
    }

    private void terminal(TerminalOptions options, NEResultObserver<CommonResult<Void>> observer) {
        ALog.i(TAG, new ParameterMap("terminal").append("options", options).append("observer", observer).toValue());
        // An empty inner id, as after a reset, skips the id check; getInnerId returns null for any
        // check type other than 1 and 2.
        String innerId = getInnerId(options.checkType);
        if (!TextUtils.isEmpty(innerId) && !TextUtils.equals(innerId, options.checkId)) {
            String message = "terminal error,current innerId is " + innerId + ", handle checkId is " + options.checkId;
            ALog.e(TAG, message);
            notifyFailResult(observer, 130009, message);
            return;
        }
        int canOperate = this.recorder.canOperate(2);
        // canOperate(2) only matters when the state check is enabled, which among the callers here
        // is only hangup.
        if (options.enableStateCheck && canOperate != 0) {
            ALog.e(TAG, "hangup status error, code is " + canOperate);
            notifyFailResult(observer, canOperate, "operation error.");
            return;
        }
        // signals are sent with a snapshot, since the live recorder is reset below
        P2PInfoRecorder snapshot = this.recorder.cloneNew();
        String signalExtraInfo = P2PCustomInfo.instance().globalExtra(this.recorder.imInfo.globalExtraCopy).hangupReasonCode(options.reasonCode).extraInfo(options.extraInfo).toJson();
        // The end signal follows the snapshot's status: 1 sends cancel, 2 reject, 3 close; an idle
        // snapshot sends nothing.
        if (snapshot.currentState.getStatus() == 1) {
            doSignalCancelAction(snapshot, options, signalExtraInfo);
        } else if (snapshot.currentState.getStatus() == 2) {
            doSignalRejectAction(snapshot, options, signalExtraInfo);
        } else if (snapshot.currentState.getStatus() == 3) {
            doSignalCloseAction(snapshot, options, signalExtraInfo);
        } else if (TextUtils.isEmpty(snapshot.imChannelId())) {
            ALog.i(TAG, "terminal with empty channelId.");
        }
        // Leaving RTC, the reset and the observer's success do not wait for the signal result; a
        // failed signal is retried later through the queue.
        String callId = this.recorder.callId;
        leaveRtc();
        resetState();
        notifySuccessResult(observer, null);
        // Notify type 1 notifies now with the given reason; type 2 waits for the signal callbacks;
        // other values notify nothing here.
        if (options.terminalNotifyType == 1) {
            notifyCallEnd(callId, options.notifyReasonCode, options.reasonMessage, options.extraInfo);
        }
    }

    private void doSignalRejectAction(P2PInfoRecorder infoRecorder, TerminalOptions options, String signalExtraInfo) {
        // A cancel received while invited, fromSignalType 1, is answered with close instead of
        // reject.
        if (options.fromSignalType == 1) {
            doSignalCloseAction(infoRecorder, options, signalExtraInfo);
        } else {
            SignalHelper.reject(infoRecorder, options.reasonCode, options.extraInfo, result -> onRejectSignalResult(infoRecorder, options, signalExtraInfo, result));
        }
    }

    private void doSignalCancelAction(P2PInfoRecorder infoRecorder, TerminalOptions options, String signalExtraInfo) {
        // A reject received while calling, fromSignalType 2, is answered with close instead of
        // cancel.
        if (options.fromSignalType == 2) {
            doSignalCloseAction(infoRecorder, options, signalExtraInfo);
        } else if (TextUtils.isEmpty(infoRecorder.imChannelId())) {
            // no channel yet: cancel once the call result arrives
            this.toBeCancelledInfo = new ToBeCancelledInfo(infoRecorder.callId, infoRecorder.imInfo.requestId, infoRecorder.otherUser.accId, infoRecorder.callType(), P2PCustomInfo.instance().globalExtra(infoRecorder.imInfo.globalExtraCopy).hangupReasonCode(options.reasonCode).extraInfo(options.extraInfo).toJson());
        } else {
            SignalHelper.cancel(infoRecorder, options.reasonCode, options.extraInfo, result -> onCancelSignalResult(infoRecorder, options, signalExtraInfo, result));
        }
    }

    private void doSignalCloseAction(P2PInfoRecorder infoRecorder, TerminalOptions options, String signalExtraInfo) {
        // A close received from the peer, fromSignalType 3, needs no reply.
        if (options.fromSignalType == 3) {
            return;
        }
        SignalHelper.close(infoRecorder, signalExtraInfo, result -> onCloseSignalResult(infoRecorder, options, signalExtraInfo, result));
    }

    private void startCount(final String callId) {
        // Counts down configInfo.timeout under the given id; the timer is shared, so starting it
        // again replaces the countdown for the current call.
        this.timer.start(callId, this.recorder.configInfo.timeout, new NECountDownTimer.TimerNotify() {
            @Override
            public void onTick(String timerId, long remainingTime) {
                // The countdown stops itself once the call has left the ringing states 1 and 2,
                // for example after connecting.
                if (NECallEngineImpl.this.recorder.currentState.getStatus() != 1 && NECallEngineImpl.this.recorder.currentState.getStatus() != 2) {
                    NECallEngineImpl.this.timer.cancel();
                    ALog.i(NECallEngineImpl.TAG, "countdown cancel tick!");
                }
            }

            @Override
            public void onFinish() {
                ALog.i(NECallEngineImpl.TAG, "countdown finish!");
                // Only the ringing states end on timeout. A caller with a known peer also records
                // status 4 before terminal ends the call with reason 2.
                if (NECallEngineImpl.this.recorder.currentState.getStatus() == 1 || NECallEngineImpl.this.recorder.currentState.getStatus() == 2) {
                    if (NECallEngineImpl.this.recorder.isCaller && !TextUtils.isEmpty(NECallEngineImpl.this.recorder.otherUser.accId)) {
                        NECallEngineImpl.this.notifyRecord(new NERecord(NECallEngineImpl.this.recorder.otherUser.accId, NECallEngineImpl.this.recorder.callType(), 4));
                    }
                    NECallEngineImpl.this.terminal(NECallEngineImpl.this.recorder.callId, 2, 2, "local time out.");
                }
            }
        });
        ALog.i(TAG, "countdown start!");
    }

    @Override
    public void setCallRecordProvider(NERecordProvider recordProvider) {
        this.recordProvider = recordProvider;
    }

    /**
     * Null records are logged and dropped.
     */
    private void notifyRecord(NERecord record) {
        ALog.i(TAG, new ParameterMap("notifyRecord").append("record", record).toValue());
        if (record == null) {
            return;
        }
        NERecordProvider provider = this.recordProvider;
        if (provider != null) {
            provider.onRecordSend(record);
        }
    }

    private void notifyCallEnd(String callId, int reasonCode, String message, String extraInfo) {
        // each call id ends only once
        boolean registered = this.callEndFlagSet.remove(callId);
        ALog.i(TAG, new ParameterMap("notifyCallEnd").append("errorCode", reasonCode).append("message", message).append("contains", registered).append("callId", callId).append("extraInfo", extraInfo).toValue());
        if (!registered) {
            return;
        }
        // Connection timing is reported once more at the end if still valid, then the delegates
        // get the end info.
        if (this.connectRateData.isValid()) {
            CallEventReporter.reportCommonEvent(this.connectRateData);
        }
        this.delegateMgr.onCallEnd(new NECallEndInfo(reasonCode, message, extraInfo));
    }

    /**
     * Keeps the snapshot, options and extension, so the resend after login targets the ended
     * call's channel and ids.
     */
    private void recordToTerminalInfo(P2PInfoRecorder infoRecorder, TerminalOptions options, String signalExtraInfo, V2NIMSignallingEventType eventType) {
        ToTerminalCall toTerminalCall = new ToTerminalCall(infoRecorder, options, signalExtraInfo, eventType);
        this.toBeClosedChannelQueue.offer(toTerminalCall);
    }

    void onRejectSignalResult(P2PInfoRecorder infoRecorder, TerminalOptions options, String signalExtraInfo, CommonResult<Void> result) {
        // A failed reject is queued for resend and, unless the peer had already been rejected, is
        // followed by a close. With notify type 2 a successful reject notifies 13.
        if (!result.isSuccessful()) {
            recordToTerminalInfo(infoRecorder, options, signalExtraInfo, V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_REJECT);
        }
        if (options.terminalNotifyType == 2 && result.code == SignalHelper.SIGNALLING_ERROR_CODE_SUCCESS) {
            notifyCallEnd(infoRecorder.callId, 13, null, options.extraInfo);
        }
        int code = result.code;
        if (!(code == SignalHelper.SIGNALLING_ERROR_CODE_SUCCESS || code == SignalHelper.SIGNALLING_ERROR_CODE_INVITE_HAS_REJECT)) {
            doSignalCloseAction(infoRecorder, options, signalExtraInfo);
        }
    }

    void onCancelSignalResult(P2PInfoRecorder infoRecorder, TerminalOptions options, String signalExtraInfo, CommonResult<Void> result) {
        // A close is always attempted after the cancel, whatever its result; hangup's needRecord
        // adds a record with status 2, and a successful cancel with notify type 2 notifies 11.
        if (!result.isSuccessful()) {
            recordToTerminalInfo(infoRecorder, options, signalExtraInfo, V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CANCEL_INVITE);
        }
        if (options.terminalNotifyType == 2 && result.code == SignalHelper.SIGNALLING_ERROR_CODE_SUCCESS) {
            notifyCallEnd(infoRecorder.callId, 11, null, options.extraInfo);
        }
        if (options.needRecord) {
            notifyRecord(new NERecord(infoRecorder.otherUser.accId, infoRecorder.callType(), 2));
        }
        doSignalCloseAction(infoRecorder, options, signalExtraInfo);
    }

    void onCloseSignalResult(P2PInfoRecorder infoRecorder, TerminalOptions options, String signalExtraInfo, CommonResult<Void> result) {
        // Close is the final signal: a failure is only queued for resend, and success with notify
        // type 2 notifies 15.
        if (!result.isSuccessful()) {
            recordToTerminalInfo(infoRecorder, options, signalExtraInfo, V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CLOSE);
        }
        if (options.terminalNotifyType == 2 && result.code == SignalHelper.SIGNALLING_ERROR_CODE_SUCCESS) {
            notifyCallEnd(infoRecorder.callId, 15, null, options.extraInfo);
        }
    }
}
