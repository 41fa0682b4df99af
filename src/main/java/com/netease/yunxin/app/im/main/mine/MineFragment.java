/*
 * Shows the signed-in account, its saved VIP expiry text, and its profile name and avatar, and
 * opens the profile, settings, about and VIP screens. refreshUser fills this header from
 * IMKitClient.account(), the default SharedPreferences and an asynchronous profile fetch. The
 * profile screen opens through launcher, whose result reaches handleActivityResult and reruns
 * refreshUser, so edits made there show on return. The other screens are started without a result.
 */
package com.netease.yunxin.app.im.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.inputmethod.SharedCallback;
import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.yunxin.app.im.about.AboutActivity;
import com.netease.yunxin.app.im.databinding.FragmentMineBinding;
import com.netease.yunxin.app.im.main.StartBuyVipActivity;
import com.netease.yunxin.app.im.main.mine.setting.SettingActivity;
import com.netease.yunxin.app.im.utils.Constant;
import com.netease.yunxin.kit.chatkit.repo.ContactRepo;
import com.netease.yunxin.kit.common.ui.utils.AvatarColor;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.Collections;
import java.util.List;

/** The "Me" tab: the user's avatar, name, account and VIP expiry, and the entries below them. */
public class MineFragment extends Fragment {
  private FragmentMineBinding binding;
  /**
   * Registered in onCreate because the Activity Result API requires registration before the
   * fragment is started; launching later from a click is fine.
   */
  private ActivityResultLauncher<Intent> launcher;

  public static void onUserInfoClick(MineFragment fragment, View view) {
    fragment.launcher.launch(new Intent(fragment.getContext(), MineInfoActivity.class));
  }

  public static void onSettingClick(MineFragment fragment, View view) {
    fragment.startActivity(new Intent(fragment.getContext(), SettingActivity.class));
  }

  public static void onAboutClick(MineFragment fragment, View view) {
    fragment.startActivity(new Intent(fragment.getContext(), AboutActivity.class));
  }

  public static void onVipClick(MineFragment fragment, View view) {
    fragment.startActivity(new Intent(fragment.getContext(), StartBuyVipActivity.class));
  }

  /**
   * The result code is ignored, so leaving the profile screen with back also refreshes.
   */
  public static void handleActivityResult(MineFragment fragment, ActivityResult result) {
    fragment.refreshUser();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        new SharedCallback(20, this));
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentMineBinding.inflate(inflater, container, false);
    binding.userInfoClick.setOnClickListener(new MineFragmentClickListener(this, 0));
    binding.settingLl.setOnClickListener(new MineFragmentClickListener(this, 1));
    binding.aboutLl.setOnClickListener(new MineFragmentClickListener(this, 2));
    binding.vipLl.setOnClickListener(new MineFragmentClickListener(this, 3));
    // Runs after binding is set, since refreshUser writes into its views, and it writes into them
    // again when the fetch completes.
    refreshUser();
    return binding.getRoot();
  }

  private void refreshUser() {
    String account = IMKitClient.account();
    binding.tvAccount.setText("账号:" + account);
    // The expiry text that WelcomeActivity saves under Constant.vipdata at login and
    // SettingActivity removes at logout. When it is missing or empty, the fixed placeholder label
    // shows instead.
    String vipdata = PreferenceManager.getDefaultSharedPreferences(requireContext())
        .getString(Constant.vipdata, "");
    binding.tvVipdata.setText(TextUtils.isEmpty(vipdata) ? "未开通" : vipdata);
    ContactRepo.getUserInfo(Collections.singletonList(account),
        new FetchCallback<List<V2NIMUser>>() {
          @Override
          public void onSuccess(@Nullable List<V2NIMUser> users) {
            V2NIMUser user = users.get(0);
            // An empty profile name falls back to the account id, for both the avatar's text and
            // the title.
            String name = TextUtils.isEmpty(user.getName()) ? account : user.getName();
            // The avatar color is derived from the account, not the name, so it stays the same
            // when the name is edited.
            binding.cavIcon.setData(user.getAvatar(), name, AvatarColor.avatarColor(account));
            binding.tvName.setText(name);
          }

          // Fetch errors are ignored. The account and VIP texts set above stay, and so do whatever
          // name and avatar were already shown.
          @Override
          public void onError(int errorCode, @Nullable String errorMsg) {}
        });
  }
}
