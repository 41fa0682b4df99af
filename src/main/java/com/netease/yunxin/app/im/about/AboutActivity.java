/*
 * Builds an about screen from a generated view binding. It shows the app's version name and wires
 * four rows so that each opens a browser screen with a fixed title and one of the four constant
 * page addresses. The title bar's back icon behaves like the system back action.
 */
package com.netease.yunxin.app.im.about;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.yunxin.app.im.databinding.ActivityAboutBinding;
import com.netease.yunxin.app.im.utils.AppUtils;
import com.netease.yunxin.kit.common.ui.activities.BrowseActivity;

public class AboutActivity extends AppCompatActivity {
  private final static String user1Url="https://app.example/user.html";
  private final static String prvUrl="https://app.example/privacy.html";
  private final static String grenUrl="https://app.example/geren.html";
  private final static String sanfangUrl="https://app.example/sanfang.html";

  private ActivityAboutBinding viewBinding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflate the binding and set it as the content view before anything else, since every view
    // used below is reached through this binding.
    viewBinding = ActivityAboutBinding.inflate(getLayoutInflater());
    setContentView(viewBinding.getRoot());
    viewBinding.flUseragreement.setOnClickListener(v -> showUserAgreement(v));
    viewBinding.flPrvagreement.setOnClickListener(v -> showPrivacy(v));
    viewBinding.flGerenagreement.setOnClickListener(v -> showPersonalInfo(v));
    viewBinding.flSanfangagreement.setOnClickListener(v -> showThirdParty(v));
    // The version text is read from the package when the screen is created, so it always matches
    // the installed build.
    viewBinding.tvVersion.setText(AppUtils.getAppVersionName(AboutActivity.this));
    viewBinding.aboutTitleBar.setOnBackIconClickListener(v -> closeScreen(v));
  }

  /**
   * The Chinese title is the heading for the user agreement page. Each launcher below follows the
   * same pattern and differs only in its title and address.
   */
  private void showUserAgreement(View view) {
    BrowseActivity.Companion.launch(AboutActivity.this, "用户协议", user1Url);
  }

  private void showPrivacy(View view) {
    BrowseActivity.Companion.launch(AboutActivity.this, "隐私协议", prvUrl);
  }

  private void showPersonalInfo(View view) {
    BrowseActivity.Companion.launch(AboutActivity.this, "个人信息收集清单", grenUrl);
  }

  private void showThirdParty(View view) {
    BrowseActivity.Companion.launch(AboutActivity.this, "第三方信息共享清单", sanfangUrl);
  }

  /**
   * This delegates to the standard back handling, so the back icon and the device back key end the
   * screen the same way.
   */
  private void closeScreen(View view) {
    onBackPressed();
  }
}
