/*
 * Lets an extension intercept each signalling operation and the incoming signalling events. Every
 * operation method gets the request parameters together with the observer that SignalHelper would
 * otherwise answer. All methods default to false, so an implementation overrides only the
 * operations it wants and leaves the rest to SignalHelper. DefaultSignalExtraHandler overrides
 * none of them.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingChannelInfo;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingAcceptInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallSetupParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCancelInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingRejectInviteParams;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallResult;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingCallSetupResult;
import com.netease.nimlib.sdk.v2.avsignalling.result.V2NIMSignallingJoinResult;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.nertc.nertcvideocall.bean.CloseParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.bean.ControlParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.CreateParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.JoinParam;
import com.netease.yunxin.nertc.nertcvideocall.bean.LeaveParam;
import java.util.List;

/**
 * A hook in front of SignalHelper. Returning true takes the request or the events over, the answer to the
 * observer included; false (each method's default) lets SignalHelper go on.
 */
public interface SignalExtraHandler {
  /**
   * An override that returns true takes on completing this observer with the created channel info.
   */
  default boolean toCreate(CreateParam param, NEResultObserver<CommonResult<V2NIMSignallingChannelInfo>> observer) {
    return false;
  }

  default boolean toInvite(V2NIMSignallingInviteParams params, NEResultObserver<CommonResult<Void>> observer) {
    return false;
  }

  default boolean toLeave(LeaveParam param, NEResultObserver<CommonResult<Void>> observer) {
    return false;
  }

  default boolean toAccept(V2NIMSignallingAcceptInviteParams params, NEResultObserver<CommonResult<Void>> observer) {
    return false;
  }

  default boolean toJoin(JoinParam param, NEResultObserver<CommonResult<V2NIMSignallingJoinResult>> observer) {
    return false;
  }

  /**
   * Joining and accepting are a single request here, answered with a call setup result, so taking
   * it over covers both steps.
   */
  default boolean toJoinAndAccept(V2NIMSignallingCallSetupParams params,
      NEResultObserver<CommonResult<V2NIMSignallingCallSetupResult>> observer) {
    return false;
  }

  /**
   * The observer expects a V2NIMSignallingCallResult, so a takeover must build that result type
   * itself.
   */
  default boolean toCall(V2NIMSignallingCallParams params,
      NEResultObserver<CommonResult<V2NIMSignallingCallResult>> observer) {
    return false;
  }

  default boolean toCancel(V2NIMSignallingCancelInviteParams params, NEResultObserver<CommonResult<Void>> observer) {
    return false;
  }

  default boolean toClose(CloseParam param, NEResultObserver<CommonResult<Void>> observer) {
    return false;
  }

  default boolean toReject(V2NIMSignallingRejectInviteParams params, NEResultObserver<CommonResult<Void>> observer) {
    return false;
  }

  default boolean toControl(ControlParam param, NEResultObserver<CommonResult<Void>> observer) {
    return false;
  }

  /**
   * The whole batch of offline events is taken or left as one: returning true leaves none of the
   * list to SignalHelper.
   */
  default boolean handleOfflineEvents(List<V2NIMSignallingEvent> events) {
    return false;
  }

  /**
   * Online events come one at a time, so a handler can take some events and pass on others.
   */
  default boolean handleOnlineEvent(V2NIMSignallingEvent event) {
    return false;
  }
}
