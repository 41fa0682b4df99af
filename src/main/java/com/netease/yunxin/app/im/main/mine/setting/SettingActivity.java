/*
 * The title bar's back icon closes this screen, two rows open ClearCacheActivity and
 * ChangeLogoActivity, and the logout row signs out of the IM SDK. The saved login is wiped and the
 * app restarted at WelcomeActivity only after logout succeeds.
 */
package com.netease.yunxin.app.im.main.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.app.im.databinding.ActivityMineSettingBinding;
import com.netease.yunxin.app.im.utils.Constant;
import com.netease.yunxin.app.im.welcome.WelcomeActivity;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

/** Settings: clear cache, change the launcher icon, log out. */
public class SettingActivity extends BaseActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    changeStatusBarColor(R.color.color_e9eff5);
    ActivityMineSettingBinding binding = ActivityMineSettingBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.settingTitleBar.setTitle("设置");
    binding.settingTitleBar.setOnBackIconClickListener(v -> finish());
    binding.clearFl.setOnClickListener(v -> startActivity(new Intent(this, ClearCacheActivity.class)));
    binding.llchangeicon.setOnClickListener(
        v -> startActivity(new Intent(this, ChangeLogoActivity.class)));
    binding.tvLogout.setOnClickListener(v -> logout());
  }

  private void logout() {
    IMKitClient.logout(new FetchCallback<Void>() {
      @Override
      public void onSuccess(@Nullable Void param) {
        // Removing the account, token and VIP text stops WelcomeActivity from logging in
        // automatically on its next start, since it needs both account and token. MineFragment
        // then shows no VIP expiry.
        PreferenceManager.getDefaultSharedPreferences(SettingActivity.this).edit()
            .remove(Constant.account).remove(Constant.token).remove(Constant.vipdata).apply();
        // NEW_TASK with CLEAR_TASK drops every activity of the old session, so back from the
        // welcome screen cannot reach them.
        startActivity(new Intent(SettingActivity.this, WelcomeActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
      }

      @Override
      public void onError(int errorCode, @Nullable String errorMsg) {
        // On failure the saved login stays, and the error code is shown.
        ToastX.showShortToast("退出失败 " + errorCode);
      }
    });
  }
}
