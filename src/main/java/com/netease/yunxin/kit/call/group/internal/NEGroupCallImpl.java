package com.netease.yunxin.kit.call.group.internal;

import com.netease.nimlib.sdk.v2.notification.V2NIMCustomNotification;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.group.NEGroupCall;
import com.netease.yunxin.kit.call.group.NEGroupCallActionObserver;
import com.netease.yunxin.kit.call.group.NEGroupCallInfo;
import com.netease.yunxin.kit.call.group.NEGroupIncomingCallReceiver;
import com.netease.yunxin.kit.call.group.PushConfigProviderForGroup;
import com.netease.yunxin.kit.call.group.param.GroupAcceptParam;
import com.netease.yunxin.kit.call.group.param.GroupCallParam;
import com.netease.yunxin.kit.call.group.param.GroupConfigParam;
import com.netease.yunxin.kit.call.group.param.GroupHangupParam;
import com.netease.yunxin.kit.call.group.param.GroupInviteParam;
import com.netease.yunxin.kit.call.group.param.GroupJoinParam;
import com.netease.yunxin.kit.call.group.param.GroupQueryCallInfoParam;
import com.netease.yunxin.kit.call.group.param.GroupQueryMembersParam;
import com.netease.yunxin.kit.call.group.result.GroupAcceptResult;
import com.netease.yunxin.kit.call.group.result.GroupCallResult;
import com.netease.yunxin.kit.call.group.result.GroupHangupResult;
import com.netease.yunxin.kit.call.group.result.GroupInviteResult;
import com.netease.yunxin.kit.call.group.result.GroupJoinResult;
import com.netease.yunxin.kit.call.group.result.GroupQueryCallInfoResult;
import com.netease.yunxin.kit.call.group.result.GroupQueryMembersResult;

/**
 * The group-call engine, so far only the part the one-to-one engine asks: a group call in progress. None is
 * until the group-call operations are written.
 */
public class NEGroupCallImpl extends NEGroupCall {
  @Override
  public void preInit() {}

  @Override
  public void init(GroupConfigParam param) {}

  @Override
  public void release() {}

  @Override
  public void groupCall(GroupCallParam param, NEResultObserver<GroupCallResult> callback) {}

  @Override
  public void groupHangup(GroupHangupParam param, NEResultObserver<GroupHangupResult> callback) {}

  @Override
  public void groupQueryCallInfo(GroupQueryCallInfoParam param, NEResultObserver<GroupQueryCallInfoResult> callback) {}

  @Override
  public void groupQueryMembers(GroupQueryMembersParam param, NEResultObserver<GroupQueryMembersResult> callback) {}

  @Override
  public void groupAccept(GroupAcceptParam param, NEResultObserver<GroupAcceptResult> callback) {}

  @Override
  public void groupJoin(GroupJoinParam param, NEResultObserver<GroupJoinResult> callback) {}

  @Override
  public void groupInvite(GroupInviteParam param, NEResultObserver<GroupInviteResult> callback) {}

  @Override
  public void configGroupActionObserver(NEGroupCallActionObserver observer, boolean isAdd) {}

  @Override
  public void configGroupIncomingReceiver(NEGroupIncomingCallReceiver receiver, boolean isAdd) {}

  @Override
  public NEGroupCallInfo currentGroupCallInfo() {
    return null;
  }

  @Override
  public boolean ifMsgFromKit(V2NIMCustomNotification notification) {
    return false;
  }

  @Override
  public void setPushConfigProviderForGroup(PushConfigProviderForGroup provider) {}
}
