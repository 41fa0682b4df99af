// Stand-in for the IM UI kit's base activity (outside code): an AppCompatActivity that tints the status bar.
package com.netease.yunxin.kit.common.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class BaseActivity extends AppCompatActivity {

  public void changeStatusBarColor(int colorRes) {
    getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
  }
}
