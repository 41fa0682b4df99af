/*
 * Mutable options: needPush starts true, while title, content and payload start null.
 */
package com.netease.yunxin.kit.call.p2p.model;

/** The push shown to a callee who is offline; pushPayload is a JSON object merged into the default. */
public class NECallPushConfig {
  public boolean needPush = true;
  public String pushTitle;
  public String pushContent;
  public String pushPayload;
}
