/*
 * Writes each record's account, call type and status to ALog at info level under the onRecordSend
 * label, and keeps no state of its own.
 */
package com.netease.yunxin.kit.call.p2p.extra;

import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.kit.call.p2p.model.NERecord;
import com.netease.yunxin.kit.call.p2p.model.NERecordProvider;

/** The record sink until the app sets its own: it logs each record. */
public class DefaultNERecordProvider implements NERecordProvider {
  private static final String TAG = "DefaultNERecordProvider";

  @Override
  public void onRecordSend(NERecord record) {
    ALog.i(TAG, new ParameterMap("onRecordSend").append("accId", record.accId)
        .append("callType", record.callType).append("status", record.status).toValue());
  }
}
