// Stand-in for the IM UI kit's avatar view (outside code): shows the name's last characters on the account's colour.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ContactAvatarView extends TextView {
  private final GradientDrawable background = new GradientDrawable();
  public ContactAvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    setTextColor(0xFFFFFFFF);
    setBackground(background);
  }

  /**
   * avatarUrl is ignored, so only the name text and the colour show; the UI kit's view loads the
   * image when a URL is given.
   */
  public void setData(String avatarUrl, String name, int color) {
    String text = name == null ? "" : name;
    setText(text.length() > 2 ? text.substring(text.length() - 2) : text);
    background.setColor(color);
  }

  public void setCornerRadius(int radius) {
    background.setCornerRadius(radius);
  }
}
