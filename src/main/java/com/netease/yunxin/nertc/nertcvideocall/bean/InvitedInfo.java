/*
 * Immutable holder of one call invitation's fields, all set once by the constructor.
 */
package com.netease.yunxin.nertc.nertcvideocall.bean;

import java.util.ArrayList;

/** An invitation as the legacy call API reports it. */
public class InvitedInfo {
  public final String invitor;
  public final String invitee;
  public final String requestId;
  public final String channelId;
  /**
   * The list passed in is kept, not copied, so later changes to it show here.
   */
  public final ArrayList<String> userList;
  public final int type;
  public final String groupId;
  public final int channelType;
  public final String attachment;
  public final String version;
  public final String rtcChannelName;

  /**
   * Arguments are positional and many are adjacent Strings. Swapping two of them, invitor and
   * invitee say, still compiles, so callers must keep this order.
   */
  public InvitedInfo(String invitor, String invitee, String requestId, String channelId, ArrayList<String> userList,
      int type, String groupId, int channelType, String attachment, String version, String rtcChannelName) {
    this.invitor = invitor;
    this.invitee = invitee;
    this.requestId = requestId;
    this.channelId = channelId;
    this.userList = userList;
    this.type = type;
    this.groupId = groupId;
    this.channelType = channelType;
    this.attachment = attachment;
    this.version = version;
    this.rtcChannelName = rtcChannelName;
  }
}
