// Stand-in for the RTC SDK's video view (outside code, a renderer): a plain view that shows no video.
package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.view.View;

public class NERtcVideoView extends View {
  public NERtcVideoView(Context context) {
    super(context);
  }
}
