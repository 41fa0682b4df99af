/*
 * One callback per record; the implementer decides how it is sent.
 */
package com.netease.yunxin.kit.call.p2p.model;

/** Sends the record of a call that did not connect. */
public interface NERecordProvider {
  void onRecordSend(NERecord record);
}
