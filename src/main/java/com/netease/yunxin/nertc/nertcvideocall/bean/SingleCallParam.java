/*
 * Immutable parameters for starting a one-to-one call in one step: the callee account, channel
 * type, extra info, a copy of the global extra and the RTC channel name. The nested Builder
 * gathers these through chained setters, and build() constructs the instance and writes it to the
 * debug log.
 */
package com.netease.yunxin.nertc.nertcvideocall.bean;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.kit.alog.ALog;

/** 一键发起的通话参数参数 */
public class SingleCallParam {
  /**
   * Log tag that the Builder uses for its debug output.
   */
  private static final String TAG = "SingleCallParam";
  /** 被叫的用户账号 */
  public final String calledUserAccId;
  /** 通话类型 */
  public final ChannelType channelType;

  public final String extraInfo;
  /** 自定义控制信息扩展 */
  public final String globalExtraCopy;

  public final String rtcChannelName;

  /**
   * No argument is validated, so a Builder with nothing set yields an instance whose fields are
   * all null.
   */
  public SingleCallParam(
      String calledUserAccId,
      ChannelType channelType,
      String extraInfo,
      String globalExtraCopy,
      String rtcChannelName) {
    this.calledUserAccId = calledUserAccId;
    this.channelType = channelType;
    this.extraInfo = extraInfo;
    this.globalExtraCopy = globalExtraCopy;
    this.rtcChannelName = rtcChannelName;
  }

  /**
   * channelType prints unquoted through the enum's toString, while the strings are quoted and a
   * null prints as null.
   */
  @Override
  public String toString() {
    return "SingleCallParam{"
        + "calledUserAccId='"
        + calledUserAccId
        + '\''
        + ", channelType="
        + channelType
        + ", extraInfo='"
        + extraInfo
        + '\''
        + ", globalExtraCopy='"
        + globalExtraCopy
        + '\''
        + ", rtcChannelName='"
        + rtcChannelName
        + '\''
        + '}';
  }

  /**
   * Mutable and reusable: build() copies the current values into a new SingleCallParam, so later
   * setter calls do not change instances already built.
   */
  public static class Builder {

    private String calledUserAccId;
    private ChannelType channelType;
    private String extraInfo;
    private String globalExtraCopy;
    private String rtcChannelName;

    /**
     * The whole instance is logged through toString, so extraInfo and globalExtraCopy appear in
     * debug logs.
     */
    public SingleCallParam build() {
      SingleCallParam singleCallParam =
          new SingleCallParam(
              calledUserAccId, channelType, extraInfo, globalExtraCopy, rtcChannelName);
      ALog.d(TAG, "SingleCallParam build is " + singleCallParam);
      return singleCallParam;
    }

    /**
     * Each setter overwrites the earlier value and returns this for chaining; setters left
     * uncalled leave their fields null.
     */
    public Builder calledUserAccId(String calledUserAccId) {
      this.calledUserAccId = calledUserAccId;
      return this;
    }

    public Builder channelType(ChannelType channelType) {
      this.channelType = channelType;
      return this;
    }

    public Builder extraInfo(String extraInfo) {
      this.extraInfo = extraInfo;
      return this;
    }

    public Builder globalExtraCopy(String globalExtraCopy) {
      this.globalExtraCopy = globalExtraCopy;
      return this;
    }

    public Builder rtcChannelName(String rtcChannelName) {
      this.rtcChannelName = rtcChannelName;
      return this;
    }
  }
}
