// Stand-in for the IM UI kit's title bar (outside code): a back icon and a title.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BackTitleBar extends LinearLayout {
  private final TextView backView;
  private final TextView titleView;

  public BackTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER_VERTICAL);
    setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
    backView = new TextView(context);
    backView.setText("<");
    backView.setTextSize(20);
    backView.setPadding(32, 0, 32, 0);
    titleView = new TextView(context);
    titleView.setTextSize(17);
    addView(backView);
    addView(titleView);
  }

  public void setOnBackIconClickListener(OnClickListener listener) {
    backView.setOnClickListener(listener);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }
}
