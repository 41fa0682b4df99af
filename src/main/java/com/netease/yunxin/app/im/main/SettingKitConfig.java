package com.netease.yunxin.app.im.main;

/**
 * Feature flags with defaults: team and AI off; collection, pin, sticky-top messages, online
 * status and stranger-call limit on.
 */
public class SettingKitConfig {
  public boolean hasTeam = false;
  public boolean hasAI = false;
  public boolean hasCollection = true;
  public boolean hasPin = true;
  public boolean hasStickTopMsg = true;
  public boolean hasOnlineStatus = true;
  public boolean hasStrangeCallLimit = true;

}
