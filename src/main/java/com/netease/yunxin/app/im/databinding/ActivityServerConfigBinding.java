/*
 * Binds the views of the activity_server_config layout to typed final fields, so callers reach
 * each widget without looking it up themselves. A caller can inflate the layout through either
 * inflate overload, both of which end in bind. A caller can also pass an already inflated root
 * straight to bind. bind finds every required child by resource id in a fixed order. It then
 * either builds the binding with all of them or throws, naming the first id it could not find. The
 * layout root must be a LinearLayout, and it is exposed both through getRoot and the clRoot field.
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
 * Instances come only from bind, because the constructor is private. So every public field holds a
 * view found in one inflated tree, and none of them is null.
 */
public final class ActivityServerConfigBinding implements ViewBinding {
  /**
   * Same object as clRoot: bind casts the one root view for both, so the two never differ.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * Fields follow the alphabetical order of their names, which is also the constructor's parameter
   * order. A new view must be added at the matching place in the fields, the constructor, bind's
   * lookups and bind's constructor call.
   */
  @NonNull public final ImageView appkeyClearIv;

  @NonNull public final EditText appkeyEt;

  @NonNull public final LinearLayout clRoot;

  @NonNull public final TextView configAppKeyTv;

  @NonNull public final TextView configLBSTv;

  @NonNull public final TextView configLinkTv;

  @NonNull public final TextView configNosLbsTv;

  @NonNull public final TextView configNosUploadTv;

  @NonNull public final TextView configTypeDescTv;

  @NonNull public final FrameLayout configTypeLayout;

  @NonNull public final TextView configTypeTv;

  @NonNull public final ImageView lbsClearIv;

  @NonNull public final EditText lbsEt;

  @NonNull public final ImageView linkClearIv;

  @NonNull public final EditText linkEt;

  @NonNull public final ImageView nosDownloadClearIv;

  @NonNull public final EditText nosDownloadEt;

  @NonNull public final TextView nosDownloadTv;

  @NonNull public final ImageView nosLbsClearIv;

  @NonNull public final ImageView nosLbsDefaultClearIv;

  @NonNull public final EditText nosLbsDefaultEt;

  @NonNull public final EditText nosLbsEt;

  @NonNull public final TextView nosLbsTv;

  @NonNull public final ImageView nosUploadDefaultClearIv;

  @NonNull public final EditText nosUploadEt;

  @NonNull public final LinearLayout serverConfigLayout;

  @NonNull public final SwitchCompat serverConfigSC;

  @NonNull public final RelativeLayout serverConfigSwitchLayout;

  @NonNull public final TextView serverConfigTitleTv;

  @NonNull public final TextView serverConfigTv;

  @NonNull public final ImageView serverModuleClearIv;

  @NonNull public final EditText serverModuleEt;

  @NonNull public final TextView serverModuleTv;

  @NonNull public final BackTitleBar settingTitleBar;

  @NonNull public final TextView tvSaveConfig;

  /**
   * Only stores references; every check happens in bind before this runs. The parameter order must
   * match the argument order in bind. With thirteen TextView parameters and several EditText and
   * ImageView ones, a swapped pair would still compile yet wire the wrong widget to a field.
   */
  private ActivityServerConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appkeyClearIv, @NonNull EditText appkeyEt, @NonNull LinearLayout clRoot,
      @NonNull TextView configAppKeyTv, @NonNull TextView configLBSTv,
      @NonNull TextView configLinkTv, @NonNull TextView configNosLbsTv,
      @NonNull TextView configNosUploadTv, @NonNull TextView configTypeDescTv,
      @NonNull FrameLayout configTypeLayout, @NonNull TextView configTypeTv,
      @NonNull ImageView lbsClearIv, @NonNull EditText lbsEt, @NonNull ImageView linkClearIv,
      @NonNull EditText linkEt, @NonNull ImageView nosDownloadClearIv,
      @NonNull EditText nosDownloadEt, @NonNull TextView nosDownloadTv,
      @NonNull ImageView nosLbsClearIv, @NonNull ImageView nosLbsDefaultClearIv,
      @NonNull EditText nosLbsDefaultEt, @NonNull EditText nosLbsEt, @NonNull TextView nosLbsTv,
      @NonNull ImageView nosUploadDefaultClearIv, @NonNull EditText nosUploadEt,
      @NonNull LinearLayout serverConfigLayout, @NonNull SwitchCompat serverConfigSC,
      @NonNull RelativeLayout serverConfigSwitchLayout, @NonNull TextView serverConfigTitleTv,
      @NonNull TextView serverConfigTv, @NonNull ImageView serverModuleClearIv,
      @NonNull EditText serverModuleEt, @NonNull TextView serverModuleTv,
      @NonNull BackTitleBar settingTitleBar, @NonNull TextView tvSaveConfig) {
    this.rootView = rootView;
    this.appkeyClearIv = appkeyClearIv;
    this.appkeyEt = appkeyEt;
    this.clRoot = clRoot;
    this.configAppKeyTv = configAppKeyTv;
    this.configLBSTv = configLBSTv;
    this.configLinkTv = configLinkTv;
    this.configNosLbsTv = configNosLbsTv;
    this.configNosUploadTv = configNosUploadTv;
    this.configTypeDescTv = configTypeDescTv;
    this.configTypeLayout = configTypeLayout;
    this.configTypeTv = configTypeTv;
    this.lbsClearIv = lbsClearIv;
    this.lbsEt = lbsEt;
    this.linkClearIv = linkClearIv;
    this.linkEt = linkEt;
    this.nosDownloadClearIv = nosDownloadClearIv;
    this.nosDownloadEt = nosDownloadEt;
    this.nosDownloadTv = nosDownloadTv;
    this.nosLbsClearIv = nosLbsClearIv;
    this.nosLbsDefaultClearIv = nosLbsDefaultClearIv;
    this.nosLbsDefaultEt = nosLbsDefaultEt;
    this.nosLbsEt = nosLbsEt;
    this.nosLbsTv = nosLbsTv;
    this.nosUploadDefaultClearIv = nosUploadDefaultClearIv;
    this.nosUploadEt = nosUploadEt;
    this.serverConfigLayout = serverConfigLayout;
    this.serverConfigSC = serverConfigSC;
    this.serverConfigSwitchLayout = serverConfigSwitchLayout;
    this.serverConfigTitleTv = serverConfigTitleTv;
    this.serverConfigTv = serverConfigTv;
    this.serverModuleClearIv = serverModuleClearIv;
    this.serverModuleEt = serverModuleEt;
    this.serverModuleTv = serverModuleTv;
    this.settingTitleBar = settingTitleBar;
    this.tvSaveConfig = tvSaveConfig;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, which is the whole inflated
   * layout rather than any one child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; placing it is left to the caller.
   */
  @NonNull
  public static ActivityServerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, so bind
    // receives the view it expects. When parent is given, it still supplies the layout params used
    // while inflating.
    View root = inflater.inflate(R.layout.activity_server_config, parent, false);
    // Attaching is done by hand afterwards so that the returned binding still wraps the inflated
    // root. This branch calls parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, including one inflated elsewhere. Each lookup
   * first stores the resource id in id, then searches the root's children for it. A null result
   * breaks out of the labelled block with id still holding that view's id. So only the first
   * missing view in this order is reported, even if several are absent.
   */
  @NonNull
  public static ActivityServerConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appkeyClearIv;
      ImageView appkeyClearIv = ViewBindings.findChildViewById(rootView, id);
      if (appkeyClearIv == null) {
        break missingId;
      }

      id = R.id.appkeyEt;
      EditText appkeyEt = ViewBindings.findChildViewById(rootView, id);
      if (appkeyEt == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so it cannot be missing. If the root is not a
      // LinearLayout, this cast throws ClassCastException, and none of the later lookups runs.
      LinearLayout clRoot = (LinearLayout) rootView;

      id = R.id.configAppKeyTv;
      TextView configAppKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (configAppKeyTv == null) {
        break missingId;
      }

      id = R.id.configLBSTv;
      TextView configLBSTv = ViewBindings.findChildViewById(rootView, id);
      if (configLBSTv == null) {
        break missingId;
      }

      id = R.id.configLinkTv;
      TextView configLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (configLinkTv == null) {
        break missingId;
      }

      id = R.id.configNosLbsTv;
      TextView configNosLbsTv = ViewBindings.findChildViewById(rootView, id);
      if (configNosLbsTv == null) {
        break missingId;
      }

      id = R.id.configNosUploadTv;
      TextView configNosUploadTv = ViewBindings.findChildViewById(rootView, id);
      if (configNosUploadTv == null) {
        break missingId;
      }

      id = R.id.configTypeDescTv;
      TextView configTypeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (configTypeDescTv == null) {
        break missingId;
      }

      id = R.id.configTypeLayout;
      FrameLayout configTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (configTypeLayout == null) {
        break missingId;
      }

      id = R.id.configTypeTv;
      TextView configTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (configTypeTv == null) {
        break missingId;
      }

      id = R.id.lbsClearIv;
      ImageView lbsClearIv = ViewBindings.findChildViewById(rootView, id);
      if (lbsClearIv == null) {
        break missingId;
      }

      id = R.id.lbsEt;
      EditText lbsEt = ViewBindings.findChildViewById(rootView, id);
      if (lbsEt == null) {
        break missingId;
      }

      id = R.id.linkClearIv;
      ImageView linkClearIv = ViewBindings.findChildViewById(rootView, id);
      if (linkClearIv == null) {
        break missingId;
      }

      id = R.id.linkEt;
      EditText linkEt = ViewBindings.findChildViewById(rootView, id);
      if (linkEt == null) {
        break missingId;
      }

      id = R.id.nosDownloadClearIv;
      ImageView nosDownloadClearIv = ViewBindings.findChildViewById(rootView, id);
      if (nosDownloadClearIv == null) {
        break missingId;
      }

      id = R.id.nosDownloadEt;
      EditText nosDownloadEt = ViewBindings.findChildViewById(rootView, id);
      if (nosDownloadEt == null) {
        break missingId;
      }

      id = R.id.nosDownloadTv;
      TextView nosDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (nosDownloadTv == null) {
        break missingId;
      }

      id = R.id.nosLbsClearIv;
      ImageView nosLbsClearIv = ViewBindings.findChildViewById(rootView, id);
      if (nosLbsClearIv == null) {
        break missingId;
      }

      id = R.id.nosLbsDefaultClearIv;
      ImageView nosLbsDefaultClearIv = ViewBindings.findChildViewById(rootView, id);
      if (nosLbsDefaultClearIv == null) {
        break missingId;
      }

      id = R.id.nosLbsDefaultEt;
      EditText nosLbsDefaultEt = ViewBindings.findChildViewById(rootView, id);
      if (nosLbsDefaultEt == null) {
        break missingId;
      }

      id = R.id.nosLbsEt;
      EditText nosLbsEt = ViewBindings.findChildViewById(rootView, id);
      if (nosLbsEt == null) {
        break missingId;
      }

      id = R.id.nosLbsTv;
      TextView nosLbsTv = ViewBindings.findChildViewById(rootView, id);
      if (nosLbsTv == null) {
        break missingId;
      }

      id = R.id.nosUploadDefaultClearIv;
      ImageView nosUploadDefaultClearIv = ViewBindings.findChildViewById(rootView, id);
      if (nosUploadDefaultClearIv == null) {
        break missingId;
      }

      id = R.id.nosUploadEt;
      EditText nosUploadEt = ViewBindings.findChildViewById(rootView, id);
      if (nosUploadEt == null) {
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

      id = R.id.serverModuleClearIv;
      ImageView serverModuleClearIv = ViewBindings.findChildViewById(rootView, id);
      if (serverModuleClearIv == null) {
        break missingId;
      }

      id = R.id.serverModuleEt;
      EditText serverModuleEt = ViewBindings.findChildViewById(rootView, id);
      if (serverModuleEt == null) {
        break missingId;
      }

      id = R.id.serverModuleTv;
      TextView serverModuleTv = ViewBindings.findChildViewById(rootView, id);
      if (serverModuleTv == null) {
        break missingId;
      }

      // The id resource uses the layout's underscore name while the field is camelCase. Renaming
      // the id in the layout changes this constant, not the field.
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

      // Reached only when every lookup returned a view. The root is cast again for the rootView
      // parameter, so rootView and clRoot end up as the same object.
      return new ActivityServerConfigBinding((LinearLayout) rootView, appkeyClearIv, appkeyEt,
          clRoot, configAppKeyTv, configLBSTv, configLinkTv, configNosLbsTv, configNosUploadTv,
          configTypeDescTv, configTypeLayout, configTypeTv, lbsClearIv, lbsEt, linkClearIv, linkEt,
          nosDownloadClearIv, nosDownloadEt, nosDownloadTv, nosLbsClearIv, nosLbsDefaultClearIv,
          nosLbsDefaultEt, nosLbsEt, nosLbsTv, nosUploadDefaultClearIv, nosUploadEt,
          serverConfigLayout, serverConfigSC, serverConfigSwitchLayout, serverConfigTitleTv,
          serverConfigTv, serverModuleClearIv, serverModuleEt, serverModuleTv, settingTitleBar,
          tvSaveConfig);
    }
    // getResourceName gives the full package:type/entry name. For example, if only lbsEt were
    // absent, the message would end in :id/lbsEt, pointing at the exact id in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a caller never receives a half-built binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
