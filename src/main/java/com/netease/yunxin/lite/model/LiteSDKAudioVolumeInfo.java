package com.netease.yunxin.lite.model;

/** One user's audio volume, as the engine reports it. */
public class LiteSDKAudioVolumeInfo {
  public long uid;
  public int volume;
}
