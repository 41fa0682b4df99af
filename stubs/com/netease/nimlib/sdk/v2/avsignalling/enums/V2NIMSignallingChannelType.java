// Stand-in for the IM SDK's signalling channel type (outside code).
package com.netease.nimlib.sdk.v2.avsignalling.enums;

public enum V2NIMSignallingChannelType {
  V2NIM_SIGNALLING_CHANNEL_TYPE_AUDIO(1),
  V2NIM_SIGNALLING_CHANNEL_TYPE_VIDEO(2);

  private final int value;

  V2NIMSignallingChannelType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** null for an unknown value. */
  public static V2NIMSignallingChannelType typeOfValue(int value) {
    for (V2NIMSignallingChannelType type : values()) {
      if (type.value == value) {
        return type;
      }
    }
    return null;
  }
}
