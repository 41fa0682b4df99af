/*
 * Records account-to-uid pairs and looks them up in both directions. Every method locks the map
 * object, so readers and writers on different threads take turns.
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

import android.text.TextUtils;
import java.util.HashMap;
import java.util.Map;

/**
 * The RTC uids of a call's members by account. waitSync tells that the caller waits for a member's join to
 * map the uid when it is not there yet; the map answers from what it holds either way.
 */
public class AccId2RtcUidMap {
  private final Map<String, Long> uidByAccId = new HashMap<>();

  public synchronized void record(String accId, long uid) {
    // Empty or null accounts are dropped; recording an account again replaces its uid.
    if (!TextUtils.isEmpty(accId)) {
      uidByAccId.put(accId, uid);
    }
  }

  /** The account of the uid, or null. */
  public synchronized String getAccId(long uid, boolean waitSync) {
    // The reverse lookup scans all entries. If two accounts share a uid, which one comes back
    // depends on HashMap order.
    for (Map.Entry<String, Long> entry : uidByAccId.entrySet()) {
      // The Long unboxes, so this compares values, not references.
      if (entry.getValue() == uid) {
        return entry.getKey();
      }
    }
    return null;
  }

  /** The uid of the account, or 0. */
  public synchronized long getRtcUid(String accId, boolean waitSync) {
    Long uid = uidByAccId.get(accId);
    // 0 stands for no uid recorded.
    return uid == null ? 0 : uid;
  }

  public synchronized void clear() {
    uidByAccId.clear();
  }

  /** Makes this map a copy of the other. */
  public synchronized void updateForNew(AccId2RtcUidMap other) {
    uidByAccId.clear();
    uidByAccId.putAll(other.uidByAccId);
  }

  @Override
  public synchronized String toString() {
    return uidByAccId.toString();
  }
}
