/*
 * Models the custom control command sent in peer-to-peer calls as a JSON object with the keys cid,
 * type, state and global_extra. A sender builds one with instance() and the chained setters, then
 * sends toJson(). The receiver rebuilds it with fromJson and reads the getters.
 */
package com.netease.yunxin.nertc.nertcvideocall.bean;

import com.netease.yunxin.nertc.nertcvideocall.utils.GsonUtils;

import com.google.gson.annotations.SerializedName;

/** 点对点模式的自定义控制指令数据 */
public class P2PControlInfo {

  /** 有人加入频道通知 */
  public static final int CATEGORY_NOTIFY_JOIN_ROOM = 1;
  /** 频道转换 */
  public static final int CATEGORY_NOTIFY_TRANSFORM_CHANNEL = 2;
  /** 在频道转换，且需要对方确认 */
  public static final int CATEGORY_NOTIFY_TRANSFORM_CHANNEL_WITH_CONFIRM = 3;

  /**
   * Gson maps each field by its SerializedName key, so renaming a Java field leaves the JSON
   * unchanged, while changing a key alters the format both peers read.
   */
  @SerializedName("cid")
  private int cid;

  @SerializedName("type")
  private int type;
  /** 默认为 0 */
  @SerializedName("state")
  private int state;

  /**
   * Stored under global_extra, the same key that P2PCustomInfo uses for its globalExtra field.
   */
  @SerializedName("global_extra")
  private String globalExtraCopy;

  /**
   * Each setter returns this so calls chain, for example instance().cid(1).type(2).toJson().
   */
  public P2PControlInfo cid(int cid) {
    this.cid = cid;
    return this;
  }

  public int getCid() {
    return cid;
  }

  public String getGlobalExtraCopy() {
    return globalExtraCopy;
  }

  public int getState() {
    return state;
  }

  public int getType() {
    return type;
  }

  public P2PControlInfo globalExtra(String globalExtraCopy) {
    this.globalExtraCopy = globalExtraCopy;
    return this;
  }

  public P2PControlInfo state(int state) {
    this.state = state;
    return this;
  }

  public P2PControlInfo type(int type) {
    this.type = type;
    return this;
  }

  /**
   * Parsing goes through GsonUtils; int keys missing from the JSON leave their fields at 0, and a
   * missing global_extra leaves null.
   */
  public static P2PControlInfo fromJson(String json) {
    return GsonUtils.fromJson(json, P2PControlInfo.class);
  }

  public static P2PControlInfo instance() {
    return new P2PControlInfo();
  }

  public String toJson() {
    return GsonUtils.toJson(this);
  }

  @Override
  public String toString() {
    return "P2PControlInfo{"
        + "cid="
        + cid
        + ", type="
        + type
        + ", state="
        + state
        + ", globalExtraCopy='"
        + globalExtraCopy
        + '\''
        + '}';
  }
}
