package com.netease.yunxin.app.im.welcome;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.netease.yunxin.app.im.databinding.ActivityWelcomeBinding;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

/** The launcher: the sign-in form. */
public class WelcomeActivity extends BaseActivity {
  private ActivityWelcomeBinding binding;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }
}
