/*
 * Immutable parameter bundle for sending a custom control command to another user in a channel;
 * the constructor stores all three strings unchecked.
 */
package com.netease.yunxin.nertc.nertcvideocall.bean;

/** 自定义控制命令发送参数 */
public class ControlParam {
  public final String channelId;
  public final String otherUserAccId;
  public final String controlData;

  public ControlParam(String channelId, String otherUserAccId, String controlData) {
    this.channelId = channelId;
    this.otherUserAccId = otherUserAccId;
    this.controlData = controlData;
  }

  /**
   * The output labels otherUserAccId as userAccId, so search logs by that key.
   */
  @Override
  public String toString() {
    return "NEControlParam{"
        + "channelId='"
        + channelId
        + '\''
        + ", userAccId='"
        + otherUserAccId
        + '\''
        + ", controlData='"
        + controlData
        + '\''
        + '}';
  }
}
