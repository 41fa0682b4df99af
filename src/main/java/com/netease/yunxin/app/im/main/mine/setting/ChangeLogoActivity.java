/*
 * Lets the user pick one of four launcher icons. A tap on one of four rows reaches a private
 * per-logo handler through ChangeLogoClickListener and the static dispatch methods; the handler
 * calls changelogo, which moves the checkmark to that row and calls changeAppIcon. changeAppIcon
 * disables the welcome activity and all four icon components through PackageManager, then enables
 * only the chosen one. The binding must be inflated and set as content in onCreate before initView
 * runs, since initView reads views from it and from the layout.
 */
package com.netease.yunxin.app.im.main.mine.setting;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.app.im.databinding.ActivityChangelogoBinding;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public class ChangeLogoActivity extends BaseActivity {

  private static final String TAG = "ChangeLogoActivity";

  /**
   * View binding inflated in onCreate; null until then.
   */
  ActivityChangelogoBinding binding;
  BackTitleBar titleBar;

  /**
   * Hides all four checkmarks first so only the selected one stays visible; for an index outside 1
   * to 4 every mark stays hidden and the icon is left unchanged, yet the completion toast is still
   * shown.
   */
  private void changelogo(int logoIndex){
    findViewById(R.id.tv_changeyes1).setVisibility(View.INVISIBLE);
    findViewById(R.id.tv_changeyes2).setVisibility(View.INVISIBLE);
    findViewById(R.id.tv_changeyes3).setVisibility(View.INVISIBLE);
    findViewById(R.id.tv_changeyes4).setVisibility(View.INVISIBLE);
    switch (logoIndex){
      case 1:
        findViewById(R.id.tv_changeyes1).setVisibility(View.VISIBLE);
        changeAppIcon(1);
        break;
      case 2:
        findViewById(R.id.tv_changeyes2).setVisibility(View.VISIBLE);
        changeAppIcon(2);
        break;
      case 3:
        findViewById(R.id.tv_changeyes3).setVisibility(View.VISIBLE);
        changeAppIcon(3);
        break;
      case 4:
        findViewById(R.id.tv_changeyes4).setVisibility(View.VISIBLE);
        changeAppIcon(4);
        break;
    }

    ToastX.showShortToast("设置完成");
  }

  // Entry points used by the click listeners created in initView()
  public static void dispatchLogo1Click(ChangeLogoActivity activity, View view) {
    activity.onLogo1Click(view);
  }

  public static void dispatchLogo4Click(ChangeLogoActivity activity, View view) {
    activity.onLogo4Click(view);
  }

  public static void dispatchLogo3Click(ChangeLogoActivity activity, View view) {
    activity.onLogo3Click(view);
  }

  public static void dispatchLogo2Click(ChangeLogoActivity activity, View view) {
    activity.onLogo2Click(view);
  }

  private void initView() {
    titleBar = binding.settingTitleBar;
    titleBar.setTitle("更改桌面图标");
    titleBar.setOnBackIconClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    LinearLayout ll_change_logo1 = findViewById(R.id.ll_change_logo1);
    LinearLayout ll_change_logo2 = findViewById(R.id.ll_change_logo2);
    LinearLayout ll_change_logo3 = findViewById(R.id.ll_change_logo3);
    LinearLayout ll_change_logo4 = findViewById(R.id.ll_change_logo4);

    // The four rows share one listener class and differ only in the index passed here.
    ll_change_logo1.setOnClickListener(new ChangeLogoClickListener(this, 0));
    ll_change_logo2.setOnClickListener(new ChangeLogoClickListener(this, 1));
    ll_change_logo3.setOnClickListener(new ChangeLogoClickListener(this, 2));
    ll_change_logo4.setOnClickListener(new ChangeLogoClickListener(this, 3));
  }

  private void onLogo1Click(View view) {
    changelogo(1);
  }


  private void onLogo2Click(View view) {
    changelogo(2);
  }

  private void onLogo3Click(View view) {
    changelogo(3);
  }

  private void onLogo4Click(View view) {
    changelogo(4);
  }

  /**
   * Disabling every icon component before enabling one keeps a single icon entry active at a time;
   * DONT_KILL_APP asks the system not to kill the running process on each change. Example:
   * changeAppIcon(3) disables WelcomeActivity and ic1 to ic4, then re-enables only ic3.
   */
  public void changeAppIcon(int logoIndex){
    PackageManager pm = getPackageManager();
    ComponentName ic1 = new ComponentName(this, "com.sdjclpb.privchat.MainActivityic1");
    ComponentName ic2 = new ComponentName(this, "com.sdjclpb.privchat.MainActivityic2");
    ComponentName ic3 = new ComponentName(this, "com.sdjclpb.privchat.MainActivityic3");
    ComponentName ic4 = new ComponentName(this, "com.sdjclpb.privchat.MainActivityic4");
    // Components are named by class-name strings, so these must match components declared in the
    // app's manifest.
    ComponentName WelcomeActivity = new ComponentName(this, "com.netease.yunxin.app.im.welcome.WelcomeActivity");

    // The welcome activity is disabled on every call, and nothing in this class enables it again.
    pm.setComponentEnabledSetting (WelcomeActivity, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    // 禁用 ic1
    pm.setComponentEnabledSetting(ic1, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    // 禁用 ic2
    pm.setComponentEnabledSetting(ic2, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    // 禁用 ic3
    pm.setComponentEnabledSetting(ic3, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    // 禁用 ic4
    pm.setComponentEnabledSetting(ic4, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

    switch (logoIndex){
      case 1:
        pm.setComponentEnabledSetting(ic1, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        break;
      case 2:
        pm.setComponentEnabledSetting(ic2, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        break;
      case 3:
        pm.setComponentEnabledSetting(ic3, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        break;
      case 4:
        pm.setComponentEnabledSetting(ic4, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        break;
      // Any index outside 1 to 4 falls back to the first icon, so one icon component is enabled
      // after every call.
      default:
        pm.setComponentEnabledSetting(ic1, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        break;
    }
}

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    changeStatusBarColor(R.color.color_e9eff5);
    binding = ActivityChangelogoBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // initView runs after setContentView because it looks up the logo rows with findViewById.
    initView();
  }
}
