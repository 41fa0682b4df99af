/*
 * Immutable parameter bundle for creating a signalling channel, made of the signalling SDK's
 * channel type enum, a channel name and an extension string.
 */
package com.netease.yunxin.nertc.nertcvideocall.bean;

import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;

public class CreateParam {
  public final V2NIMSignallingChannelType channelType;
  public final String channelName;
  public final String ext;

  public CreateParam(
      V2NIMSignallingChannelType channelType, String channelName, String ext) {
    this.channelType = channelType;
    this.channelName = channelName;
    this.ext = ext;
  }

  /**
   * channelType prints through the enum's toString without quotes, while name and ext are quoted;
   * a null prints as null.
   */
  @Override
  public String toString() {
    return "CreateParam{"
        + "channelType="
        + channelType
        + ", channelName='"
        + channelName
        + '\''
        + ", ext='"
        + ext
        + '\''
        + '}';
  }
}
