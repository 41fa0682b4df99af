package com.netease.yunxin.lite.model;

/** One user's audio volume, as the engine reports it; the volume events hand these on as they are. */
public class LiteSDKAudioVolumeInfo {}
