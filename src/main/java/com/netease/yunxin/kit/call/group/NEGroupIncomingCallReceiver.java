/*
 * The engine forwards every invitation push, even while another call is current.
 */
package com.netease.yunxin.kit.call.group;

/** Hears invitations to group calls. */
public interface NEGroupIncomingCallReceiver {
  void onReceiveGroupInvitation(NEGroupCallInfo info);
}
