// Stand-in for the IM UI kit's title bar (outside code): a back icon, a title (the layout's
// android:title, or set) and an action.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BackTitleBar extends LinearLayout {
  private final TextView backView;
  private final TextView titleView;
  private final TextView actionView;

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
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.title});
    titleView.setText(a.getText(0));
    a.recycle();
    actionView = new TextView(context);
    actionView.setPadding(32, 0, 32, 0);
    addView(backView);
    addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    addView(actionView);
  }

  public void setOnBackIconClickListener(OnClickListener listener) {
    backView.setOnClickListener(listener);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  public void setActionText(String text) {
    actionView.setText(text);
  }

  public void setOnActionClickListener(OnClickListener listener) {
    actionView.setOnClickListener(listener);
  }
}
