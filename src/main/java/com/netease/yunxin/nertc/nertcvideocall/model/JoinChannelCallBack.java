/*
 * Reports either the call info after joining, or a failure's message and code.
 */
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.yunxin.kit.call.p2p.model.NECallInfo;

/** The legacy API's answer to a call or an accept. */
public interface JoinChannelCallBack {
  void onJoinChannel(NECallInfo info);

  void onJoinFail(String msg, int code);
}
