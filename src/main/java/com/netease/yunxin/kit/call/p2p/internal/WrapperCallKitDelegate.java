/*
 * Adapts NECallEngineDelegate events to a legacy NERTCCallingDelegate. It also listens to RTC
 * callbacks, network statistics and local actions through three observers that init registers and
 * destroy removes. Call info is cached in tempCallInfo so that callbacks arriving after the
 * engine's own info changes still see the peer. The cache is filled on connect, on invitation and
 * on local action type 1, and it is cleared on disconnect, on destroy and on most call ends. The
 * RTC-driven callbacks forward only while the delegate is non-null and callStatus is not 0.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo;
import com.netease.nimlib.sdk.util.Entry;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.extra.NECallLocalActionMgr;
import com.netease.yunxin.kit.call.p2p.extra.NECallLocalActionObserver;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallTypeChangeInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.nertc.nertcvideocall.bean.InvitedInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcCallbackExTemp;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcCallbackProxyMgr;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcNetworkObserver;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcStatsObserverProxyMgr;

import java.util.ArrayList;
import java.util.Collections;

class WrapperCallKitDelegate implements NECallEngineDelegate {

  private static final String TAG = "WrapperCallKitDelegate";
  /**
   * May be null. Every forwarding path checks it, so a null delegate turns the wrapper into a
   * listener that still updates the cache in some paths.
   */
  private final NERTCCallingDelegate delegate;

  /**
   * A snapshot preferred over the engine's live info by getCallInfo. A null value means the engine
   * is asked instead.
   */
  private NECallInfo tempCallInfo;
  /**
   * Each handler reads call info through getCallInfo and forwards nothing when the delegate is
   * null or callStatus is 0.
   */
  private final NERtcCallbackExTemp neRtcCallbackExTemp =
      new NERtcCallbackExTemp() {
        @Override
        public void onDisconnect(int reason) {
          NECallInfo cpCallInfo = getCallInfo();
          if (delegate != null && cpCallInfo.callStatus != 0) {
            delegate.onDisconnect(reason);
            // Clearing the cache after a disconnect makes later lookups fall back to the engine's
            // current info.
            tempCallInfo = null;
          }
        }

        @Override
        public void onJoinChannel(int result, long channelId, long elapsed, long uid) {
          NECallInfo cpCallInfo = getCallInfo();
          if (delegate != null && cpCallInfo.callStatus != 0) {
            // The channel name comes from the cached call info and the account is the local one.
            // The result code and elapsed time are not passed on.
            delegate.onJoinChannel(
                cpCallInfo.currentAccId, uid, cpCallInfo.rtcInfo.channelName, channelId);
          }
        }

        @Override
        public void onFirstVideoFrameDecoded(long uid, int width, int height) {
          NECallInfo cpCallInfo = getCallInfo();
          if (delegate != null && cpCallInfo.callStatus != 0) {
            // The RTC uid is ignored, and the frame is attributed to the other user of the
            // one-to-one call.
            delegate.onFirstVideoFrameDecoded(cpCallInfo.otherUserInfo().accId, width, height);
          }
        }

        @Override
        public void onUserAudioStart(long userID) {
          NECallInfo cpCallInfo = getCallInfo();
          if (delegate != null && cpCallInfo.callStatus != 0) {
            // userID is ignored here as well, and availability is reported for the other user.
            delegate.onAudioAvailable(cpCallInfo.otherUserInfo().accId, true);
          }
        }

        @Override
        public void onUserAudioStop(long userID) {
          NECallInfo cpCallInfo = getCallInfo();
          if (delegate != null && cpCallInfo.callStatus != 0) {
            delegate.onAudioAvailable(cpCallInfo.otherUserInfo().accId, false);
          }
        }
      };

  private final NERtcNetworkObserver neRtcNetworkObserver =
      new NERtcNetworkObserver() {
        @Override
        public void onNetworkQuality(NERtcNetworkQualityInfo[] neRtcNetworkQualityInfoList) {
          NECallInfo cpCallInfo = getCallInfo();
          if (delegate != null && cpCallInfo.callStatus != 0) {
            // Builds one (accId, upStatus) pair per quality entry, in the same order, and drops
            // the other fields. For example, entries for two uids give a two-element array.
            Entry<String, Integer>[] result = new Entry[neRtcNetworkQualityInfoList.length];
            for (int i = 0; i < neRtcNetworkQualityInfoList.length; i++) {
              result[i] =
                  new Entry<>(
                      cpCallInfo.getAccIdByUid(neRtcNetworkQualityInfoList[i].userId),
                      neRtcNetworkQualityInfoList[i].upStatus);
            }
            delegate.onUserNetworkQuality(result);
          }
        }
      };

  private final NECallLocalActionObserver localActionObserver =
      new NECallLocalActionObserver() {
        @Override
        public void onLocalAction(int type, int code, Object info) {
          // Type 1 snapshots the engine's current info so that later RTC callbacks keep reading
          // it. Other types leave the cache alone.
          if (1 == type) {
            tempCallInfo = NECallEngine.sharedInstance().getCallInfo();
          }
        }
      };

  /**
   * Construction registers nothing, so init must run before any RTC or local-action events reach
   * the delegate.
   */
  public WrapperCallKitDelegate(NERTCCallingDelegate delegate) {
    this.delegate = delegate;
  }

  // Prefers the cached call info over the engine's current one.
  private NECallInfo getCallInfo() {
    // The field is read once, so the null check and the returned value always agree.
    NECallInfo cpLocalCallInfo = tempCallInfo;
    return cpLocalCallInfo != null ? cpLocalCallInfo : NECallEngine.sharedInstance().getCallInfo();
  }

  public void destroy() {
    // Mirrors init. Until this runs, the proxy managers keep references to the three observers.
    NERtcCallbackProxyMgr.getInstance().removeCallback(neRtcCallbackExTemp);
    NERtcStatsObserverProxyMgr.getInstance().removeNetworkObserver(neRtcNetworkObserver);
    NECallLocalActionMgr.getInstance().removeCallback(localActionObserver);
    tempCallInfo = null;
  }

  public void init() {
    NERtcCallbackProxyMgr.getInstance().addCallback(neRtcCallbackExTemp);
    NERtcStatsObserverProxyMgr.getInstance().addNetworkObserver(neRtcNetworkObserver);
    NECallLocalActionMgr.getInstance().addCallback(localActionObserver);
  }

  @Override
  public void onAudioMuted(String userId, boolean muted) {
    if (delegate == null) {
      return;
    }
    delegate.onAudioMuted(userId, muted);
  }

  @Override
  public void onCallConnected(NECallInfo callInfo) {
    // The cache is set even when the delegate is null, so RTC callbacks during the call use the
    // connected call's info.
    tempCallInfo = callInfo;
    if (delegate != null) {
      delegate.onUserEnter(callInfo.otherUserInfo().accId);
    }
  }

  @Override
  public void onCallEnd(NECallEndInfo endInfo) {
    if (delegate == null) {
      return;
    }
    NECallInfo cpCallInfo = getCallInfo();
    ALog.d(
        TAG,
        new ParameterMap("onCallEnd")
            .append("callInfo", cpCallInfo)
            .append("info", endInfo)
            .append("this", this)
            .toValue());

    // Reasons 0, 1, 4 to 9 and 16 map to onCallEnd. Reasons 17 and 18 map to errors 2002 and 2001.
    // Unlisted codes such as 10, 11, 13 and 15 forward nothing.
    switch (endInfo.reasonCode) {
      case 0:
      case 1:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 16:
        delegate.onCallEnd(cpCallInfo.otherUserInfo().accId);
        break;
      case 2:
        // For reason 2 the role decides the callback: a caller receives timeOut, while a callee
        // receives onCancelByUserId for the other user.
        if (cpCallInfo.isCaller()) {
          delegate.timeOut();
        } else {
          delegate.onCancelByUserId(cpCallInfo.otherUserInfo().accId);
        }
        break;
      case 14:
        delegate.onRejectByUserId(cpCallInfo.otherUserInfo().accId);
        break;
      case 3:
        delegate.onUserBusy(cpCallInfo.otherUserInfo().accId);
        break;
      case 12:
        delegate.onCancelByUserId(cpCallInfo.otherUserInfo().accId);
        break;
      case 17:
        delegate.onError(2002, "other client had rejected.", true);
        break;
      case 18:
        delegate.onError(2001, "other client had accepted.", true);
        break;
      case 19:
        delegate.onUserDisconnect(cpCallInfo.otherUserInfo().accId);
        break;
      case 20:
        delegate.onUserLeave(cpCallInfo.otherUserInfo().accId);
        break;
      default:
        break;
    }
    // Reason 10 keeps the cached info and every other reason clears it. The early return for a
    // null delegate also skips this clearing.
    if (endInfo.reasonCode != 10) {
      tempCallInfo = null;
    }
  }

  @Override
  public void onCallTypeChange(NECallTypeChangeInfo info) {
    if (delegate == null) {
      return;
    }
    delegate.onCallTypeChange(info);
  }

  @Override
  public void onReceiveInvited(NEInviteInfo info) {
    // The cache is refreshed from the engine first, so the invitation and later callbacks read the
    // same snapshot.
    tempCallInfo = NECallEngine.sharedInstance().getCallInfo();
    NECallInfo cpCallInfo = getCallInfo();
    if (delegate != null && cpCallInfo.callStatus != 0) {
      // The invitee list holds only the local account, as a mutable ArrayList. The signalling and
      // RTC fields are copied from the refreshed call info.
      delegate.onInvited(
          new InvitedInfo(
              info.callerAccId,
              cpCallInfo.currentAccId,
              cpCallInfo.signalInfo.requestId,
              cpCallInfo.signalInfo.channelId,
              new ArrayList<>(Collections.singletonList(cpCallInfo.currentAccId)),
              0,
              null,
              cpCallInfo.callType,
              cpCallInfo.signalInfo.extraInfo,
              NECallEngineImpl.CURRENT_VERSION,
              cpCallInfo.rtcInfo.channelName));
    }
  }

  @Override
  public void onVideoAvailable(String userId, boolean available) {
    if (delegate == null) {
      return;
    }
    // Video availability is reported to the legacy interface as camera availability.
    delegate.onCameraAvailable(userId, available);
  }

  @Override
  public void onVideoMuted(String userId, boolean muted) {
    if (delegate == null) {
      return;
    }
    delegate.onVideoMuted(userId, muted);
  }
}
