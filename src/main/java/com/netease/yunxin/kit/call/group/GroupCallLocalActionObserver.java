/*
 * NEGroupCallImpl passes these ids, with each result, to NEGroupCallbackMgr; queries have no id
 * and reach only the requester.
 */
package com.netease.yunxin.kit.call.group;

import com.netease.yunxin.kit.call.group.result.BaseActionResult;

/** Hears the results of this device's own operations on group calls. */
public interface GroupCallLocalActionObserver {
  int ACTION_CALL = 1;
  int ACTION_ACCEPT = 2;
  int ACTION_JOIN = 3;
  int ACTION_INVITE = 4;
  int ACTION_HANGUP = 5;

  void onLocalAction(int actionId, BaseActionResult result);
}
