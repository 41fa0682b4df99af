package com.netease.yunxin.app.im.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.services.core.ServiceSettings;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginClientChange;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMKickedOfflineDetail;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMLoginClient;
import com.netease.yunxin.app.im.databinding.ActivityMainBinding;
import com.netease.yunxin.app.im.main.mine.MineFragment;
import com.netease.yunxin.app.im.utils.Constant;
import com.netease.yunxin.app.im.welcome.WelcomeActivity;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.common.ui.dialog.CommonConfirmDialog;
import com.netease.yunxin.kit.contactkit.ui.contact.ContactFragment;
import com.netease.yunxin.kit.conversationkit.local.ui.LocalConversationUIService;
import com.netease.yunxin.kit.conversationkit.local.ui.page.LocalConversationFragment;
import com.netease.yunxin.kit.conversationkit.ui.page.ConversationFragment;
import com.netease.yunxin.kit.teamkit.ui.TeamUIService;

import java.util.Arrays;
import java.util.List;

/** The home screen: conversations, contacts, live and "Me" tabs, with the unread dots. */
public class MainActivity extends BaseActivity {
  private ActivityMainBinding binding;
  private View[] tabs;
  private final V2NIMLoginListener loginListener = new V2NIMLoginListener() {
    @Override
    public void onKickedOffline(V2NIMKickedOfflineDetail detail) {
      CommonConfirmDialog.show(MainActivity.this, "下线通知", "您的账号已在其他设备登录",
          new MainActivityCallback(MainActivity.this, 1));
    }

    @Override
    public void onLoginStatus(V2NIMLoginStatus status) {}

    @Override
    public void onLoginFailed(V2NIMError error) {}

    @Override
    public void onLoginClientChanged(V2NIMLoginClientChange change, List<V2NIMLoginClient> clients) {}
  };

  /** The exit confirmation. */
  public static void onConfirmDialogResult(MainActivity activity, Boolean confirmed) {
    if (Boolean.TRUE.equals(confirmed)) {
      activity.finish();
    }
  }

  /** The alert that the account was signed in elsewhere: back to sign-in. */
  public static void onAlertDialogResult(MainActivity activity, Boolean confirmed) {
    PreferenceManager.getDefaultSharedPreferences(activity).edit().remove(Constant.token).apply();
    activity.startActivity(new Intent(activity, WelcomeActivity.class));
    activity.finish();
  }

  /** The first-run agreement tip: agreeing is kept, refusing leaves the app. */
  public static void onTipDialogResult(MainActivity activity, Boolean agreed) {
    if (Boolean.TRUE.equals(agreed)) {
      PreferenceManager.getDefaultSharedPreferences(activity).edit()
          .putBoolean(Constant.AGREENMENT, true).apply();
      agreeToSearchPrivacy(activity);
    } else {
      activity.finish();
    }
  }

  public static void updateConversationUnread(MainActivity activity, int count) {
    activity.binding.conversationDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
  }

  public static void updateLocalConversationUnread(MainActivity activity, int count) {
    updateConversationUnread(activity, count);
  }

  public static void updateContactUnread(MainActivity activity, int count) {
    activity.binding.contactDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMainBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    new TeamUIService().create(getApplicationContext());
    new LocalConversationUIService().create(getApplicationContext());
    Fragment conversations;
    if (getSharedPreferences(Constant.CONVERSATION_CONFIG_FILE, MODE_PRIVATE)
        .getBoolean(Constant.CONVERSATION_LOCAL_CONFIG, true)) {
      LocalConversationFragment local = new LocalConversationFragment();
      local.setConversationCallback(new MainActivityCallback(this, 3));
      conversations = local;
    } else {
      ConversationFragment cloud = new ConversationFragment();
      cloud.setConversationCallback(new MainActivityCallback(this, 2));
      conversations = cloud;
    }
    ContactFragment contacts = new ContactFragment();
    contacts.setContactCallback(new MainActivityCallback(this, 4));
    FragmentAdapter adapter = new FragmentAdapter(this);
    adapter.setFragmentList(Arrays.asList(conversations, contacts, new Fragment(), new MineFragment()));
    binding.viewPager.setUserInputEnabled(false);
    // every tab stays created, so each reports its unread count from the start
    binding.viewPager.setOffscreenPageLimit(3);
    binding.viewPager.setAdapter(adapter);
    tabs = new View[] {binding.conversationBtnGroup, binding.contactBtnGroup,
        binding.liveBtnGroup, binding.myselfBtnGroup};
    for (int i = 0; i < tabs.length; i++) {
      int position = i;
      tabs[i].setOnClickListener(v -> selectTab(position));
    }
    selectTab(0);
    binding.IVMainReturn.setOnClickListener(v -> CommonConfirmDialog.show(this, "退出", "确定要退出吗？",
        new MainActivityCallback(this, 0)));
    NIMClient.getService(V2NIMLoginService.class).addLoginListener(loginListener);
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    if (!preferences.getBoolean(Constant.AGREENMENT, false)) {
      CommonConfirmDialog.show(this, "用户协议与隐私协议", "请阅读并同意《用户协议》和《隐私协议》",
          new MainActivityCallback(this, 4));
    } else {
      agreeToSearchPrivacy(this);
    }
  }

  /** The terms name the search SDK, were shown and were agreed to: the SDK searches from now on. */
  private static void agreeToSearchPrivacy(Context context) {
    ServiceSettings.updatePrivacyShow(context, true, true);
    ServiceSettings.updatePrivacyAgree(context, true);
  }

  @Override
  protected void onDestroy() {
    NIMClient.getService(V2NIMLoginService.class).removeLoginListener(loginListener);
    super.onDestroy();
  }

  private void selectTab(int position) {
    binding.viewPager.setCurrentItem(position, false);
    for (int i = 0; i < tabs.length; i++) {
      tabs[i].setSelected(i == position);
    }
  }
}
