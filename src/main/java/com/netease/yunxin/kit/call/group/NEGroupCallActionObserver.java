/*
 * Registered through NEGroupCallbackMgr; the engine raises both from server pushes, even for calls
 * it doesn't hold.
 */
package com.netease.yunxin.kit.call.group;

import java.util.List;

/** Hears what happens in a group call. */
public interface NEGroupCallActionObserver {
  void onGroupCallHangup(GroupCallHangupEvent event);

  void onMemberChanged(String callId, List<GroupCallMember> userList);
}
