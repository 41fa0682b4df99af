package com.netease.yunxin.app.im;

import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.annotation.Nullable;
import androidx.core.view.inputmethod.SharedCallback;
import com.netease.yunxin.app.im.utils.Constant;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.common.ui.dialog.CommonConfirmDialog;

/** The calculation page: its first opening shows an alert until it is confirmed. */
public class CalculationActivity extends BaseActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean(Constant.CalcuAlert, false)) {
      CommonConfirmDialog.show(this, "提示", "计算结果仅供参考", new SharedCallback(19, this));
    }
  }

  /** Confirming is kept, so the alert shows once; refusing leaves the page. */
  public static void onFirstAlertConfirmed(CalculationActivity activity, Boolean confirmed) {
    if (Boolean.TRUE.equals(confirmed)) {
      PreferenceManager.getDefaultSharedPreferences(activity).edit()
          .putBoolean(Constant.CalcuAlert, true).apply();
    } else {
      activity.finish();
    }
  }
}
