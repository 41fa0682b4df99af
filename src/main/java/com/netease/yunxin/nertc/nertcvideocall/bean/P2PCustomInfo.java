/*
 * Models the custom info JSON carried with peer-to-peer call signalling, with account, call,
 * channel, hangup and extension details. A sender builds it with instance() and chained setters
 * and serializes it with toJson, and the receiver parses it back with fromJson. The Integer fields
 * are boxed, so a key absent from the JSON stays null instead of becoming 0.
 */
package com.netease.yunxin.nertc.nertcvideocall.bean;

import com.netease.yunxin.nertc.nertcvideocall.utils.GsonUtils;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class P2PCustomInfo {
  @SerializedName("accid")
  private String currentUserAccId;

  /**
   * Sent as 1 or 0: caller(true) stores 1, caller(false) stores 0, and null means it was never
   * set.
   */
  @SerializedName("caller")
  private Integer isCaller;

  @SerializedName("callType")
  private Integer callType;

  @SerializedName("channelName")
  private String channelName;

  /**
   * The JSON key is reason; read it through getHangupReasonCode, which puts a default in place of
   * a missing value.
   */
  @SerializedName("reason")
  private Integer hangupReasonCode;

  @SerializedName("version")
  private String version;

  /**
   * Stored under the _attachment key in JSON, not under extraInfo.
   */
  @SerializedName("_attachment")
  private String extraInfo;

  @SerializedName("callId")
  private String callId;

  /**
   * Public, so this field and callUserList can be assigned directly as well as through their
   * setters.
   */
  @SerializedName("groupID")
  public String groupId;

  @SerializedName("callUserList")
  public ArrayList<String> callUserList;

  @SerializedName("global_extra")
  private String globalExtra;

  public P2PCustomInfo accId(String accId) {
    currentUserAccId = accId;
    return this;
  }

  public P2PCustomInfo caller(boolean caller) {
    isCaller = caller ? 1 : 0;
    return this;
  }

  public P2PCustomInfo callId(String value) {
    callId = value;
    return this;
  }

  public P2PCustomInfo callType(Integer value) {
    callType = value;
    return this;
  }

  /**
   * Keeps the caller's list reference, so later edits to that list show up in toJson output.
   */
  public P2PCustomInfo callUserList(ArrayList<String> value) {
    callUserList = value;
    return this;
  }

  public P2PCustomInfo channelName(String value) {
    channelName = value;
    return this;
  }

  public P2PCustomInfo extraInfo(String value) {
    extraInfo = value;
    return this;
  }

  public String getCallId() {
    return callId;
  }

  public Integer getCallType() {
    return callType;
  }

  public ArrayList<String> getCallUserList() {
    return callUserList;
  }

  public String getChannelName() {
    return channelName;
  }

  public String getCurrentUserAccId() {
    return currentUserAccId;
  }

  public String getExtraInfo() {
    return extraInfo;
  }

  public String getGlobalExtra() {
    return globalExtra;
  }

  public String getGroupId() {
    return groupId;
  }

  /**
   * Example: with reason absent, getHangupReasonCode(2) returns 2; with reason 5 it returns 5. The
   * default is autoboxed, so the result is never null.
   */
  public Integer getHangupReasonCode(int defaultCode) {
    return hangupReasonCode != null ? hangupReasonCode : defaultCode;
  }

  /**
   * Returns the raw Integer, which may be null; unboxing a null result throws
   * NullPointerException.
   */
  public Integer getIsCaller() {
    return isCaller;
  }

  public String getVersion() {
    return version;
  }

  public P2PCustomInfo globalExtra(String value) {
    globalExtra = value;
    return this;
  }

  public P2PCustomInfo groupId(String value) {
    groupId = value;
    return this;
  }

  public P2PCustomInfo hangupReasonCode(Integer value) {
    hangupReasonCode = value;
    return this;
  }

  public P2PCustomInfo version(String version) {
    this.version = version;
    return this;
  }

  /**
   * Parsing goes through GsonUtils; keys missing from the JSON leave their fields null.
   */
  public static P2PCustomInfo fromJson(String json) {
    return GsonUtils.fromJson(json, P2PCustomInfo.class);
  }

  public static P2PCustomInfo instance() {
    return new P2PCustomInfo();
  }

  public String toJson() {
    return GsonUtils.toJson(this);
  }
}
