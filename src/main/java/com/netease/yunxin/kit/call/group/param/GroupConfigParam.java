/*
 * init keeps the application context of the given context, sets the request app key, and sends the
 * uid in call, accept, hangup and join requests.
 */
package com.netease.yunxin.kit.call.group.param;

import android.content.Context;

/** The group-call engine's setup; a uid of 0 lets the server give one in each call. */
public class GroupConfigParam {
  public final Context context;
  public final String appKey;
  public final long currentUserRtcUid;

  public GroupConfigParam(Context context, String appKey, long currentUserRtcUid) {
    this.context = context;
    this.appKey = appKey;
    this.currentUserRtcUid = currentUserRtcUid;
  }
}
