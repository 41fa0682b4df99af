// Stand-in for the IM UI kit's rounded frame layout (outside code).
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
  public RoundFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
