/*
 * Carries only the call id; the engine adds this account and uid.
 */
package com.netease.yunxin.kit.call.group.param;

/** Joins a group call in progress. */
public class GroupJoinParam extends BaseActionParam {
  public GroupJoinParam(String callId) {
    super(callId);
  }
}
