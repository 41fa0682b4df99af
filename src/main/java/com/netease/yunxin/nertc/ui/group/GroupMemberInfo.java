/*
 * A mutable record of one group member for the call screen: the identity fields are fixed at
 * construction, while audio, video, focus and state change through setters.
 */
package com.netease.yunxin.nertc.ui.group;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;

/** A member as the group call screen shows them: account, name, avatar, media switches and call state. */
public class GroupMemberInfo {
  private final String accId;
  private final String name;
  private final String avatarUrl;
  private boolean enableAudio;
  private boolean enableVideo;
  private boolean focus;
  /**
   * May stay null, either because null was passed or because bit 0x40 forced it.
   */
  private NERtcVideoView videoView;
  private long uid;
  private int state = 1;

  /**
   * Each bit of defaults set from 8 on (0x08 audio, 0x10 video, 0x20 focus, 0x40 view, 0x80 uid) takes that
   * field's default instead of the given value; marker is unused.
   */
  public GroupMemberInfo(String accId, String name, String avatarUrl, boolean enableAudio, boolean enableVideo,
      boolean focus, NERtcVideoView videoView, long uid, int defaults, Object marker) {
    this.accId = accId;
    this.name = name;
    this.avatarUrl = avatarUrl;
    // The audio bit forces true, unlike the other bits, which force false, null or 0. Example:
    // defaults 0x18 gives audio on and video off, whatever values were passed.
    this.enableAudio = (defaults & 0x08) != 0 || enableAudio;
    this.enableVideo = (defaults & 0x10) == 0 && enableVideo;
    this.focus = (defaults & 0x20) == 0 && focus;
    this.videoView = (defaults & 0x40) == 0 ? videoView : null;
    // Bits below 0x08 are not read.
    this.uid = (defaults & 0x80) == 0 ? uid : 0;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setEnableAudio(boolean enableAudio) {
    this.enableAudio = enableAudio;
  }

  public void setEnableVideo(boolean enableVideo) {
    this.enableVideo = enableVideo;
  }

  public void setFocus(boolean focus) {
    this.focus = focus;
  }

  public void setState(int state) {
    this.state = state;
  }
}
