/*
 * Asked once per groupCall with that call's parameters; the answer is sent in the call request.
 */
package com.netease.yunxin.kit.call.group;

import com.netease.yunxin.kit.call.group.param.GroupCallParam;
import com.netease.yunxin.kit.call.group.param.GroupPushParam;

/** Gives the push that callees who are offline get for a group call; null sends none. */
public interface PushConfigProviderForGroup {
  GroupPushParam providePushParam(GroupCallParam param);
}
