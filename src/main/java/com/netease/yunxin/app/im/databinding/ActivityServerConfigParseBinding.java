/*
 * Binds the views of the activity_server_config_parse layout to typed final fields. It follows the
 * same path as the server-config binding: the inflate overloads inflate the layout and end in
 * bind, or a caller hands bind an existing root. bind looks up each required child by id in a
 * fixed order. It throws, naming the first missing id, before any binding exists. The root must be
 * a LinearLayout and is exposed both as clRoot and through getRoot.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/**
 * Built only by bind through the private constructor, so every public field is a non-null view
 * from one inflated tree.
 */
public final class ActivityServerConfigParseBinding implements ViewBinding {
  /**
   * Same object as clRoot, since bind casts the one root view for both.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout clRoot;

  @NonNull public final ImageView configClearIv;

  @NonNull public final EditText configEt;

  @NonNull public final TextView configLinkTv;

  @NonNull public final TextView configTypeDescTv;

  @NonNull public final TextView configTypeTv;

  @NonNull public final FrameLayout notifyFl;

  @NonNull public final LinearLayout serverConfigLayout;

  @NonNull public final SwitchCompat serverConfigSC;

  @NonNull public final RelativeLayout serverConfigSwitchLayout;

  @NonNull public final TextView serverConfigTitleTv;

  @NonNull public final TextView serverConfigTv;

  @NonNull public final BackTitleBar settingTitleBar;

  @NonNull public final TextView tvSaveConfig;

  /**
   * Stores references only. Its parameter order must match bind's argument order, and with six
   * TextView parameters a swapped pair would still compile while wiring the wrong view.
   */
  private ActivityServerConfigParseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clRoot, @NonNull ImageView configClearIv, @NonNull EditText configEt,
      @NonNull TextView configLinkTv, @NonNull TextView configTypeDescTv,
      @NonNull TextView configTypeTv, @NonNull FrameLayout notifyFl,
      @NonNull LinearLayout serverConfigLayout, @NonNull SwitchCompat serverConfigSC,
      @NonNull RelativeLayout serverConfigSwitchLayout, @NonNull TextView serverConfigTitleTv,
      @NonNull TextView serverConfigTv, @NonNull BackTitleBar settingTitleBar,
      @NonNull TextView tvSaveConfig) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.configClearIv = configClearIv;
    this.configEt = configEt;
    this.configLinkTv = configLinkTv;
    this.configTypeDescTv = configTypeDescTv;
    this.configTypeTv = configTypeTv;
    this.notifyFl = notifyFl;
    this.serverConfigLayout = serverConfigLayout;
    this.serverConfigSC = serverConfigSC;
    this.serverConfigSwitchLayout = serverConfigSwitchLayout;
    this.serverConfigTitleTv = serverConfigTitleTv;
    this.serverConfigTv = serverConfigTv;
    this.settingTitleBar = settingTitleBar;
    this.tvSaveConfig = tvSaveConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerConfigParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerConfigParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value handed to bind, while parent still
    // supplies the layout params. Attaching afterwards with attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_server_config_parse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerConfigParseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On a break, id holds the id of the first view in lookup order that was not found; later
    // lookups are skipped.
    missingId: {
      // Cast ahead of every lookup here, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is searched.
      LinearLayout clRoot = (LinearLayout) rootView;

      id = R.id.configClearIv;
      ImageView configClearIv = ViewBindings.findChildViewById(rootView, id);
      if (configClearIv == null) {
        break missingId;
      }

      id = R.id.configEt;
      EditText configEt = ViewBindings.findChildViewById(rootView, id);
      if (configEt == null) {
        break missingId;
      }

      id = R.id.configLinkTv;
      TextView configLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (configLinkTv == null) {
        break missingId;
      }

      id = R.id.configTypeDescTv;
      TextView configTypeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (configTypeDescTv == null) {
        break missingId;
      }

      id = R.id.configTypeTv;
      TextView configTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (configTypeTv == null) {
        break missingId;
      }

      // The id keeps the layout's underscore name, notify_fl, while the field is notifyFl.
      id = R.id.notify_fl;
      FrameLayout notifyFl = ViewBindings.findChildViewById(rootView, id);
      if (notifyFl == null) {
        break missingId;
      }

      id = R.id.serverConfigLayout;
      LinearLayout serverConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverConfigLayout == null) {
        break missingId;
      }

      id = R.id.serverConfigSC;
      SwitchCompat serverConfigSC = ViewBindings.findChildViewById(rootView, id);
      if (serverConfigSC == null) {
        break missingId;
      }

      id = R.id.serverConfigSwitchLayout;
      RelativeLayout serverConfigSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverConfigSwitchLayout == null) {
        break missingId;
      }

      id = R.id.serverConfigTitleTv;
      TextView serverConfigTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (serverConfigTitleTv == null) {
        break missingId;
      }

      id = R.id.serverConfigTv;
      TextView serverConfigTv = ViewBindings.findChildViewById(rootView, id);
      if (serverConfigTv == null) {
        break missingId;
      }

      id = R.id.setting_title_bar;
      BackTitleBar settingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleBar == null) {
        break missingId;
      }

      id = R.id.tvSaveConfig;
      TextView tvSaveConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveConfig == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again, so rootView and clRoot
      // are one object.
      return new ActivityServerConfigParseBinding((LinearLayout) rootView, clRoot, configClearIv,
          configEt, configLinkTv, configTypeDescTv, configTypeTv, notifyFl, serverConfigLayout,
          serverConfigSC, serverConfigSwitchLayout, serverConfigTitleTv, serverConfigTv,
          settingTitleBar, tvSaveConfig);
    }
    // Resolves the full resource name of the first missing id, for example ending in :id/configEt
    // when only configEt is absent. It then throws, so no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
