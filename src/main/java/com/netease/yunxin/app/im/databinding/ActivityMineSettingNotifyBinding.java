/*
 * Binds the views of the activity_mine_setting_notify layout to typed final fields so callers
 * avoid repeated findViewById calls. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by resource ID in a fixed order and creates the
 * holder only when every child is present. If any lookup fails, bind throws a NullPointerException
 * naming the first missing ID. The root ConstraintLayout is exposed twice, as getRoot() and as
 * clRoot, and both refer to the same object.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ActivityMineSettingNotifyBinding implements ViewBinding {
  /**
   * Same object as clRoot; it is private, so callers reach it only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the root view itself, so this field can never be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RelativeLayout notifyLl;

  @NonNull
  public final LinearLayout notifyModeLl;

  @NonNull
  public final RelativeLayout notifyRingRl;

  @NonNull
  public final SwitchCompat notifyRingSc;

  @NonNull
  public final SwitchCompat notifySc;

  @NonNull
  public final SwitchCompat notifyShakeSc;

  @NonNull
  public final SwitchCompat notifyShowInfoSc;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final LinearLayout pushModeLl;

  @NonNull
  public final TextView settingNotifyModeTv;

  @NonNull
  public final TextView settingPushModeTv;

  @NonNull
  public final BackTitleBar settingTitleBar;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityMineSettingNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RelativeLayout notifyLl,
      @NonNull LinearLayout notifyModeLl, @NonNull RelativeLayout notifyRingRl,
      @NonNull SwitchCompat notifyRingSc, @NonNull SwitchCompat notifySc,
      @NonNull SwitchCompat notifyShakeSc, @NonNull SwitchCompat notifyShowInfoSc,
      @NonNull TextView notifyTv, @NonNull LinearLayout pushModeLl,
      @NonNull TextView settingNotifyModeTv, @NonNull TextView settingPushModeTv,
      @NonNull BackTitleBar settingTitleBar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.notifyLl = notifyLl;
    this.notifyModeLl = notifyModeLl;
    this.notifyRingRl = notifyRingRl;
    this.notifyRingSc = notifyRingSc;
    this.notifySc = notifySc;
    this.notifyShakeSc = notifyShakeSc;
    this.notifyShowInfoSc = notifyShowInfoSc;
    this.notifyTv = notifyTv;
    this.pushModeLl = pushModeLl;
    this.settingNotifyModeTv = settingNotifyModeTv;
    this.settingPushModeTv = settingPushModeTv;
    this.settingTitleBar = settingTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back unattached and without parent layout params; the
   * caller must attach it, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityMineSettingNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSettingNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout root and not
    // the parent; a parent, if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_mine_setting_notify, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSettingNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere inside this labelled block skips the return and falls through to the
    // throw below, with id still holding the ID whose lookup failed.
    missingId: {
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first miss, so if several views are absent only
      // the earliest one is named in the error.
      id = R.id.notify_ll;
      RelativeLayout notifyLl = ViewBindings.findChildViewById(rootView, id);
      if (notifyLl == null) {
        break missingId;
      }

      id = R.id.notify_mode_ll;
      LinearLayout notifyModeLl = ViewBindings.findChildViewById(rootView, id);
      if (notifyModeLl == null) {
        break missingId;
      }

      id = R.id.notify_ring_rl;
      RelativeLayout notifyRingRl = ViewBindings.findChildViewById(rootView, id);
      if (notifyRingRl == null) {
        break missingId;
      }

      id = R.id.notify_ring_sc;
      SwitchCompat notifyRingSc = ViewBindings.findChildViewById(rootView, id);
      if (notifyRingSc == null) {
        break missingId;
      }

      id = R.id.notify_sc;
      SwitchCompat notifySc = ViewBindings.findChildViewById(rootView, id);
      if (notifySc == null) {
        break missingId;
      }

      id = R.id.notify_shake_sc;
      SwitchCompat notifyShakeSc = ViewBindings.findChildViewById(rootView, id);
      if (notifyShakeSc == null) {
        break missingId;
      }

      id = R.id.notify_show_info_sc;
      SwitchCompat notifyShowInfoSc = ViewBindings.findChildViewById(rootView, id);
      if (notifyShowInfoSc == null) {
        break missingId;
      }

      id = R.id.notify_tv;
      TextView notifyTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyTv == null) {
        break missingId;
      }

      id = R.id.push_mode_ll;
      LinearLayout pushModeLl = ViewBindings.findChildViewById(rootView, id);
      if (pushModeLl == null) {
        break missingId;
      }

      id = R.id.setting_notify_mode_tv;
      TextView settingNotifyModeTv = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyModeTv == null) {
        break missingId;
      }

      id = R.id.setting_push_mode_tv;
      TextView settingPushModeTv = ViewBindings.findChildViewById(rootView, id);
      if (settingPushModeTv == null) {
        break missingId;
      }

      id = R.id.setting_title_bar;
      BackTitleBar settingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView and clRoot are the same instance
      // here.
      return new ActivityMineSettingNotifyBinding((ConstraintLayout) rootView, clRoot, notifyLl,
          notifyModeLl, notifyRingRl, notifyRingSc, notifySc, notifyShakeSc, notifyShowInfoSc,
          notifyTv, pushModeLl, settingNotifyModeTv, settingPushModeTv, settingTitleBar);
    }
    // getResourceName returns the full package:type/entry name, so a missing notify_tv gives a
    // message ending in :id/notify_tv; it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
