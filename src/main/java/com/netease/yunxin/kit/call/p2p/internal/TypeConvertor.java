/*
 * Translates the call state held in a P2PInfoRecorder into request objects for the NIM V2
 * signalling SDK (call, call setup, accept, reject, cancel), into parameter beans (close, control,
 * join, invited info), and into the public call and invite models. It also maps between NECallType
 * and signalling channel types. The request builders check the recorder and the ids they need, and
 * on a missing value they log an error and return null, so callers must null-check the result. The
 * reason-taking accept, reject and cancel overloads all delegate to version-taking variants with a
 * null version, and every extension built through P2PCustomInfo carries the recorder's global
 * extra.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import android.text.TextUtils;

import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingConfig;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingPushConfig;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingRtcConfig;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingAcceptInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallSetupParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCancelInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingRejectInviteParams;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallType;
import com.netease.yunxin.kit.call.p2p.model.NEHangupReasonCode;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.kit.call.p2p.model.NERtcInfo;
import com.netease.yunxin.kit.call.p2p.model.NESignalInfo;
import com.netease.yunxin.kit.call.p2p.model.NEUserInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.CloseParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.ControlParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.InvitedInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.JoinParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.P2PControlInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.P2PCustomInfo;

import java.util.ArrayList;

final class TypeConvertor {
  private static final String TAG = "TypeConvertor";

  /**
   * Builds the outgoing call request. Returns null after logging when the recorder is null or the
   * peer accId, requestId or RTC channel name is empty. otherUser, imInfo and rtcInfo must
   * themselves be non-null, because their fields are read without checks.
   */
  public static V2NIMSignallingCallParams toCallExParam(
      P2PInfoRecorder callInfoRecorder, V2NIMSignallingPushConfig signallingPushConfig) {
    if (callInfoRecorder == null) {
      ALog.e(TAG, "toCallExParam, error recorder is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.otherUser.accId)) {
      ALog.e(TAG, "toCallExParam, error otherUser.accId is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.imInfo.requestId)) {
      ALog.e(TAG, "toCallExParam, error imInfo.requestId is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.rtcInfo.channelName)) {
      ALog.e(TAG, "toCallExParam, error rtcInfo.channelName is null.");
      return null;
    }
    // Extension JSON for the other side holds the call id, RTC channel name, current version,
    // extra info and global extra. callType is fixed at 0 here, independent of the channel type
    // the builder receives from callInfoRecorder.callType().
    String serverExt =
        P2PCustomInfo.instance()
            .callId(callInfoRecorder.callId)
            .channelName(callInfoRecorder.rtcInfo.channelName)
            .version(NECallEngineImpl.CURRENT_VERSION)
            .extraInfo(callInfoRecorder.imInfo.extraInfo)
            .callType(0)
            .globalExtra(callInfoRecorder.imInfo.globalExtraCopy)
            .toJson();
    V2NIMSignallingConfig signallingConfig = new V2NIMSignallingConfig();
    signallingConfig.setSelfUid(callInfoRecorder.currentUserRtcUid());
    signallingConfig.setOfflineEnabled(callInfoRecorder.configInfo.enableSignalOffline);
    V2NIMSignallingRtcConfig rtcConfig = new V2NIMSignallingRtcConfig();
    rtcConfig.setRtcChannelName(callInfoRecorder.rtcInfo.channelName);
    rtcConfig.setRtcParams(callInfoRecorder.rtcInfo.requestForChannelInfo);
    // Peer accId and requestId are required builder arguments. The global extra goes out twice:
    // inside serverExt and again as the channel extension.
    return new V2NIMSignallingCallParams.Builder(
            callInfoRecorder.otherUser.accId,
            callInfoRecorder.imInfo.requestId,
            toChannelType(callInfoRecorder.callType()))
        .signallingConfig(signallingConfig)
        .pushConfig(signallingPushConfig)
        .rtcConfig(rtcConfig)
        .serverExtension(serverExt)
        .channelExtension(callInfoRecorder.imInfo.globalExtraCopy)
        .build();
  }

  /**
   * Only the AUDIO channel type maps to NECallType.AUDIO. Any other value, null included, yields
   * VIDEO, which is the opposite fallback from toChannelType.
   */
  @NECallType
  public static int toCallType(V2NIMSignallingChannelType channelType) {
    ALog.i(
        TAG,
        new ParameterMap("convertChannelTypeToCallType").append("channelType", channelType).toValue());
    if (channelType == V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_AUDIO) {
      return NECallType.AUDIO;
    }
    return NECallType.VIDEO;
  }

  /**
   * Public entry for cancelling an invite. It logs the inputs, then delegates with a null version,
   * and the int reason is boxed into the private variant's Integer parameter.
   */
  public static V2NIMSignallingCancelInviteParams toCancelParamBuilder(
      P2PInfoRecorder infoRecorder,
      @NEHangupReasonCode int reasonCode,
      String signalExtraInfo) {
    ALog.d(
        TAG,
        new ParameterMap("toInviteParamBuilder")
            .append("recorder", infoRecorder)
            .append("reason", reasonCode)
            .append("extraInfo", signalExtraInfo)
            .toValue());
    return toCancelParamBuilder(
        infoRecorder, null, reasonCode,
            signalExtraInfo);
  }

  /**
   * Looks up the channel type whose numeric value equals callType, and uses AUDIO when typeOfValue
   * returns null. As a result, an unmatched call type round-trips to AUDIO, while an unknown
   * channel type passed to toCallType becomes VIDEO.
   */
  public static V2NIMSignallingChannelType toChannelType(@NECallType int callType) {
    ALog.i(
        TAG,
        new ParameterMap("convertCallTypeToChannelType").append("callType", callType).toValue());
    V2NIMSignallingChannelType type = V2NIMSignallingChannelType.typeOfValue(callType);
    if (type == null) {
      type = V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_AUDIO;
    }
    return type;
  }

  /**
   * Returns null after logging when the recorder is null or imInfo.channelId is empty. The check
   * reads the imInfo.channelId field, while the value passed on comes from imChannelId(), together
   * with the offline flag from the config info.
   */
  public static CloseParam toCloseParam(P2PInfoRecorder callInfoRecorder, String extra) {
    if (callInfoRecorder == null) {
      ALog.e(TAG, "toCloseParam, error recorder is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.imInfo.channelId)) {
      ALog.e(TAG, "toCloseParam, error imInfo.channelId is null.");
      return null;
    }
    return new CloseParam(
        callInfoRecorder.imChannelId(), extra, callInfoRecorder.configInfo.enableSignalOffline);
  }

  /**
   * Returns null after logging when the recorder is null or channelId, peer accId or requestId is
   * empty. type must be non-null, because its getValue() is called directly. cid and state are
   * handed to P2PControlInfo as given, along with the global extra.
   */
  public static ControlParam toControlParam(
      P2PInfoRecorder callInfoRecorder, Integer cid, V2NIMSignallingChannelType type, Integer state) {
    if (callInfoRecorder == null) {
      ALog.e(TAG, "toControlParam, error recorder is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.imInfo.channelId)) {
      ALog.e(TAG, "toControlParam, error imInfo.channelId is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.otherUser.accId)) {
      ALog.e(TAG, "toControlParam, error otherUser.accId is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.imInfo.requestId)) {
      ALog.e(TAG, "toControlParam, error imInfo.requestId is null.");
      return null;
    }
    return new ControlParam(
        callInfoRecorder.imInfo.channelId,
        callInfoRecorder.otherUser.accId,
        P2PControlInfo.instance()
            .cid(cid)
            .type(type.getValue())
            .state(state)
            .globalExtra(callInfoRecorder.imInfo.globalExtraCopy)
            .toJson());
  }

  /**
   * Performs no null checks, so recorder and its imInfo, rtcInfo and otherUser must be non-null.
   * Inviter and invitee are ordered by role: when this side is the caller the current user comes
   * first and the peer second, otherwise the peer comes first.
   */
  public static InvitedInfo toInviteInfo(
      P2PInfoRecorder recorder, int callType, String groupId, String extra) {
    ALog.d(
        TAG,
        new ParameterMap("toInviteInfo")
            .append("recorder", recorder)
            .append("callType", callType)
            .append("groupId", groupId)
            .append("extra", extra)
            .toValue());
    // startType is the call type stored on the IM info, while the callType argument is passed
    // separately and may differ from it.
    int startType = recorder.imInfo.callType;
    InvitedInfo info =
        new InvitedInfo(
            recorder.isCaller ? recorder.currentUserAccId() : recorder.otherUser.accId,
            recorder.isCaller ? recorder.otherUser.accId : recorder.currentUserAccId(),
            recorder.imInfo.requestId,
            recorder.imInfo.channelId,
            new ArrayList<>(),
            callType,
            groupId,
            startType,
            extra,
            NECallEngineImpl.CURRENT_VERSION,
            recorder.rtcInfo.channelName);
    return info;
  }

  /**
   * Accept parameters with the current version and no hangup reason or extra info, in contrast to
   * the three-argument overload, which sends a reason and extra info but a null version.
   */
  public static V2NIMSignallingAcceptInviteParams toInviteParamBuilder(
      P2PInfoRecorder infoRecorder) {
    ALog.d(
        TAG, new ParameterMap("toInviteParamBuilder").append("recorder", infoRecorder).toValue());
    return toInviteParamBuilder(infoRecorder, NECallEngineImpl.CURRENT_VERSION, null, null);
  }

  /**
   * Builds the combined join-and-accept request. Returns null after logging if the recorder is
   * null or channelId, peer accId, requestId or RTC channel name is empty. Unlike toCallExParam,
   * its RTC config also sets the token TTL, and its server extension holds only the global extra
   * and current version.
   */
  public static V2NIMSignallingCallSetupParams toJoinAndAcceptParam(
      P2PInfoRecorder callInfoRecorder) {
    if (callInfoRecorder == null) {
      ALog.e(TAG, "toJoinAndAcceptParam, error recorder is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.imInfo.channelId)) {
      ALog.e(TAG, "toJoinAndAcceptParam, error imInfo.channelId is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.otherUser.accId)) {
      ALog.e(TAG, "toJoinAndAcceptParam, error otherUser.accId is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.imInfo.requestId)) {
      ALog.e(TAG, "toJoinAndAcceptParam, error imInfo.requestId is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.rtcInfo.channelName)) {
      ALog.e(TAG, "toJoinAndAcceptParam, error rtcInfo.channelName is null.");
      return null;
    }
    String serverExt =
        P2PCustomInfo.instance()
            .globalExtra(callInfoRecorder.imInfo.globalExtraCopy)
            .version(NECallEngineImpl.CURRENT_VERSION)
            .toJson();
    V2NIMSignallingConfig config = new V2NIMSignallingConfig();
    config.setOfflineEnabled(callInfoRecorder.configInfo.enableSignalOffline);
    config.setSelfUid(callInfoRecorder.currentUserRtcUid());
    V2NIMSignallingRtcConfig rtcConfig = new V2NIMSignallingRtcConfig();
    rtcConfig.setRtcChannelName(callInfoRecorder.rtcInfo.channelName);
    rtcConfig.setRtcParams(callInfoRecorder.rtcInfo.requestForChannelInfo);
    rtcConfig.setRtcTokenTtl(callInfoRecorder.getRtcTokenTtl());

    return new V2NIMSignallingCallSetupParams.Builder(
            callInfoRecorder.imChannelId(),
            callInfoRecorder.otherUser.accId,
            callInfoRecorder.imInfo.requestId)
        .signallingConfig(config)
        .rtcConfig(rtcConfig)
        .serverExtension(serverExt)
        .build();
  }

  /**
   * Returns null after logging when the recorder is null or channelId, peer accId or requestId is
   * empty. The RTC channel name is passed on unchecked, together with this user's RTC uid, offline
   * flag, token TTL and request-for-channel-info params.
   */
  public static JoinParam toJoinParam(P2PInfoRecorder callInfoRecorder) {
    if (callInfoRecorder == null) {
      ALog.e(TAG, "toJoinParam, error recorder is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.imInfo.channelId)) {
      ALog.e(TAG, "toJoinParam, error imInfo.channelId is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.otherUser.accId)) {
      ALog.e(TAG, "toJoinParam, error otherUser.accId is null.");
      return null;
    }
    if (TextUtils.isEmpty(callInfoRecorder.imInfo.requestId)) {
      ALog.e(TAG, "toJoinParam, error imInfo.requestId is null.");
      return null;
    }
    return new JoinParam(
        callInfoRecorder.imInfo.channelId,
        callInfoRecorder.currentUserRtcUid(),
        P2PCustomInfo.instance()
            .globalExtra(callInfoRecorder.imInfo.globalExtraCopy)
            .version(NECallEngineImpl.CURRENT_VERSION)
            .toJson(),
        callInfoRecorder.configInfo.enableSignalOffline,
        callInfoRecorder.rtcInfo.channelName,
        callInfoRecorder.getRtcTokenTtl(),
        callInfoRecorder.rtcInfo.requestForChannelInfo);
  }

  /**
   * Never returns null. A null recorder or a current status of 0 yields a placeholder with null
   * ids, NEUserInfo entries of (null, 0), empty signal and RTC info and status 0, so callers can
   * read its fields without a null check.
   */
  public static NECallInfo toNECallInfo(P2PInfoRecorder callInfoRecorder) {
    if (callInfoRecorder == null || callInfoRecorder.currentState.getStatus() == 0) {
      ALog.e(TAG, "toNECallInfo, error recorder is null.");
      return new NECallInfo(
          null,
          null,
          new NEUserInfo(null, 0),
          new NEUserInfo(null, 0),
          0,
          new NESignalInfo(null, null, null, null, null),
          new NERtcInfo(0, null, null),
          0);
    } else {
      NEUserInfo calledInfo;
      NEUserInfo callerInfo;
      // The current user's accId and RTC uid fill the caller slot when this side placed the call
      // and the callee slot otherwise, with the peer in the remaining slot.
      if (callInfoRecorder.isCaller) {
        callerInfo =
            new NEUserInfo(callInfoRecorder.currentUserAccId(), callInfoRecorder.currentUserRtcUid());
        calledInfo =
            new NEUserInfo(
                callInfoRecorder.otherUser.accId, callInfoRecorder.otherUser.rtcUid);
      } else {
        calledInfo =
            new NEUserInfo(callInfoRecorder.currentUserAccId(), callInfoRecorder.currentUserRtcUid());
        callerInfo =
            new NEUserInfo(
                callInfoRecorder.otherUser.accId, callInfoRecorder.otherUser.rtcUid);
      }
      int callType = callInfoRecorder.imInfo.callType;
      NESignalInfo signalInfo =
          new NESignalInfo(
              callInfoRecorder.imChannelId(),
              callInfoRecorder.imInfo.requestId,
              callInfoRecorder.imInfo.channelName,
              callInfoRecorder.imInfo.extraInfo,
              callInfoRecorder.imInfo.globalExtraCopy);
      NERtcInfo neRtcInfo =
          new NERtcInfo(
              callInfoRecorder.rtcInfo.channelId,
              callInfoRecorder.rtcInfo.channelName,
              callInfoRecorder.getRtcToken());

      // Status comes from the recorder's current state, which the guard above has already shown to
      // be non-zero.
      return new NECallInfo(
          callInfoRecorder.callId,
          callInfoRecorder.currentUserAccId(),
          callerInfo,
          calledInfo,
          callType,
          signalInfo,
          neRtcInfo,
          callInfoRecorder.getCurrentState().getStatus());
    }
  }

  /**
   * Public entry for rejecting an invite. It logs the inputs and delegates to the four-argument
   * reject builder with a null version.
   */
  public static V2NIMSignallingRejectInviteParams toRejectParamBuilder(
      P2PInfoRecorder infoRecorder,
      @NEHangupReasonCode int reasonCode,
      String signalExtraInfo) {
    ALog.d(
        TAG,
        new ParameterMap("toInviteParamBuilder")
            .append("recorder", infoRecorder)
            .append("reason", reasonCode)
            .append("extraInfo", signalExtraInfo)
            .toValue());
    return toRejectParamBuilder(
        infoRecorder,
        null,
        reasonCode,
        signalExtraInfo);
  }

  /**
   * Accept parameters carrying a hangup reason and extra info but a null version, built by the
   * private variant.
   */
  public static V2NIMSignallingAcceptInviteParams toInviteParamBuilder(
      P2PInfoRecorder infoRecorder,
      @NEHangupReasonCode int reasonCode,
      String signalExtraInfo) {
    ALog.d(
        TAG,
        new ParameterMap("toInviteParamBuilder")
            .append("recorder", infoRecorder)
            .append("reason", reasonCode)
            .append("extraInfo", signalExtraInfo)
            .toValue());
    return toInviteParamBuilder(
        infoRecorder, null, reasonCode, signalExtraInfo);
  }

  /**
   * Shared cancel builder. Returns null after logging when the recorder is null or channelId, peer
   * accId or requestId is empty. Otherwise it targets that channel, peer and request, copies the
   * offline flag, and packs the global extra, version, extra info and hangup reason into the
   * extension JSON.
   */
  private static V2NIMSignallingCancelInviteParams toCancelParamBuilder(
      P2PInfoRecorder recorder,
      String version,
      @NEHangupReasonCode Integer hangupReason,
      String signalExtraInfo) {
    if (recorder == null) {
      ALog.e(TAG, "toInviteParamBuilder, error recorder is null.");
      return null;
    }
    if (TextUtils.isEmpty(recorder.imInfo.channelId)) {
      ALog.e(TAG, "toInviteParamBuilder, error imInfo.channelId is null.");
      return null;
    }
    if (TextUtils.isEmpty(recorder.otherUser.accId)) {
      ALog.e(TAG, "toInviteParamBuilder, error otherUser.accId is null.");
      return null;
    }
    if (TextUtils.isEmpty(recorder.imInfo.requestId)) {
      ALog.e(TAG, "toInviteParamBuilder, error imInfo.requestId is null.");
      return null;
    }
    return new V2NIMSignallingCancelInviteParams.Builder(
            recorder.imInfo.channelId, recorder.otherUser.accId, recorder.imInfo.requestId)
        .offlineEnabled(recorder.configInfo.enableSignalOffline)
        .serverExtension(
            P2PCustomInfo.instance()
                .globalExtra(recorder.imInfo.globalExtraCopy)
                .version(version)
                .extraInfo(signalExtraInfo)
                .hangupReasonCode(hangupReason)
                .toJson())
        .build();
  }

  /**
   * Same checks and payload as the cancel builder, but public and taking a primitive int reason,
   * so callers can also choose the version.
   */
  public static V2NIMSignallingRejectInviteParams toRejectParamBuilder(
      P2PInfoRecorder recorder,
      String version,
      int rejectReason,
      String signalExtraInfo) {
    if (recorder == null) {
      ALog.e(TAG, "toInviteParamBuilder, error recorder is null.");
      return null;
    }
    if (TextUtils.isEmpty(recorder.imInfo.channelId)) {
      ALog.e(TAG, "toInviteParamBuilder, error imInfo.channelId is null.");
      return null;
    }
    if (TextUtils.isEmpty(recorder.otherUser.accId)) {
      ALog.e(TAG, "toInviteParamBuilder, error otherUser.accId is null.");
      return null;
    }
    if (TextUtils.isEmpty(recorder.imInfo.requestId)) {
      ALog.e(TAG, "toInviteParamBuilder, error imInfo.requestId is null.");
      return null;
    }

    return new V2NIMSignallingRejectInviteParams.Builder(
            recorder.imInfo.channelId, recorder.otherUser.accId, recorder.imInfo.requestId)
        .offlineEnabled(recorder.configInfo.enableSignalOffline)
        .serverExtension(
            P2PCustomInfo.instance()
                .globalExtra(recorder.imInfo.globalExtraCopy)
                .version(version)
                .extraInfo(signalExtraInfo)
                .hangupReasonCode(rejectReason)
                .toJson())
        .build();
  }

  /**
   * Accept counterpart of the cancel builder, with identical checks, target fields and extension
   * contents, including the hangup reason code.
   */
  private static V2NIMSignallingAcceptInviteParams toInviteParamBuilder(
      P2PInfoRecorder recorder,
      String version,
      @NEHangupReasonCode Integer hangupReason,
      String signalExtraInfo) {
    if (recorder == null) {
      ALog.e(TAG, "toInviteParamBuilder, error recorder is null.");
      return null;
    }
    if (TextUtils.isEmpty(recorder.imInfo.channelId)) {
      ALog.e(TAG, "toInviteParamBuilder, error imInfo.channelId is null.");
      return null;
    }
    if (TextUtils.isEmpty(recorder.otherUser.accId)) {
      ALog.e(TAG, "toInviteParamBuilder, error otherUser.accId is null.");
      return null;
    }
    if (TextUtils.isEmpty(recorder.imInfo.requestId)) {
      ALog.e(TAG, "toInviteParamBuilder, error imInfo.requestId is null.");
      return null;
    }
    return new V2NIMSignallingAcceptInviteParams.Builder(
            recorder.imInfo.channelId, recorder.otherUser.accId, recorder.imInfo.requestId)
        .offlineEnabled(recorder.configInfo.enableSignalOffline)
        .serverExtension(
            P2PCustomInfo.instance()
                .globalExtra(recorder.imInfo.globalExtraCopy)
                .version(version)
                .extraInfo(signalExtraInfo)
                .hangupReasonCode(hangupReason)
                .toJson())
        .build();
  }

  /**
   * Performs no null checks, so recorder, otherUser and imInfo must be non-null. The first
   * argument is always otherUser.accId, whatever isCaller holds.
   */
  public static NEInviteInfo toInviteInfo(P2PInfoRecorder recorder) {
    ALog.d(TAG, new ParameterMap("toInviteInfo").append("recorder", recorder).toValue());
    return new NEInviteInfo(
        recorder.otherUser.accId,
        recorder.imInfo.callType,
        recorder.imInfo.extraInfo,
        recorder.imInfo.channelId);
  }
}
