/*
 * Adds the video container to the voice caller's screen and swaps in the video type's title.
 */
package com.netease.yunxin.nertc.ui.p2p.fragment.caller;

import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.ui.R;

/** The caller's view of a video call: the voice call's, with this side's picture and, once answered, the other's. */
public class VideoCallerFragment extends AudioCallerFragment {
  @Override
  public void render() {
    // The text and label are set first, then the container is handed to showVideo on every draw.
    super.render();
    callActivity().showVideo(video);
  }

  @Override
  int typeName() {
    return R.string.call_signal_call_type_title_video;
  }

  /** The result of placing the call. */
  public static void onCallResult(VideoCallerFragment fragment, CommonResult result) {
    AudioCallerFragment.onCallResult(fragment, result);
  }
}
