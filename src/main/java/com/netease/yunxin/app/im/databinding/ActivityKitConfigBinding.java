/*
 * Holds typed references to the views of the activity_kit_config layout, whose root is a
 * ConstraintLayout. A caller either inflates the layout through one of the two inflate overloads,
 * or passes an already inflated root to bind. Both paths end in bind, which looks up fifteen child
 * views by ID and hands them, with the root, to the private constructor. If any lookup comes back
 * null, bind throws instead of returning a partly filled object, so every public field of a
 * returned instance is set. The fields are final, so the references never change after
 * construction.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityKitConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SwitchCompat kitCallSc;

  @NonNull
  public final TextView kitCallTv;

  @NonNull
  public final SwitchCompat kitCollectSc;

  @NonNull
  public final TextView kitCollectTv;

  @NonNull
  public final SwitchCompat kitOnlineSc;

  @NonNull
  public final TextView kitOnlineTv;

  @NonNull
  public final SwitchCompat kitPinSc;

  @NonNull
  public final TextView kitPinTv;

  @NonNull
  public final LinearLayout kitSettingll;

  @NonNull
  public final SwitchCompat kitStickTopSc;

  @NonNull
  public final TextView kitStickTopTv;

  @NonNull
  public final EditText kitTeamManageCountEt;

  @NonNull
  public final TextView kitTeamManager;

  @NonNull
  public final SwitchCompat kitTeamSc;

  @NonNull
  public final TextView kitTeamTv;

  @NonNull
  public final BackTitleBar settingTitleBar;

  /**
   * Only stores the references; every null check has already happened in bind before this runs.
   */
  private ActivityKitConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SwitchCompat kitCallSc,
      @NonNull TextView kitCallTv, @NonNull SwitchCompat kitCollectSc,
      @NonNull TextView kitCollectTv, @NonNull SwitchCompat kitOnlineSc,
      @NonNull TextView kitOnlineTv, @NonNull SwitchCompat kitPinSc, @NonNull TextView kitPinTv,
      @NonNull LinearLayout kitSettingll, @NonNull SwitchCompat kitStickTopSc,
      @NonNull TextView kitStickTopTv, @NonNull EditText kitTeamManageCountEt,
      @NonNull TextView kitTeamManager, @NonNull SwitchCompat kitTeamSc,
      @NonNull TextView kitTeamTv, @NonNull BackTitleBar settingTitleBar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.kitCallSc = kitCallSc;
    this.kitCallTv = kitCallTv;
    this.kitCollectSc = kitCollectSc;
    this.kitCollectTv = kitCollectTv;
    this.kitOnlineSc = kitOnlineSc;
    this.kitOnlineTv = kitOnlineTv;
    this.kitPinSc = kitPinSc;
    this.kitPinTv = kitPinTv;
    this.kitSettingll = kitSettingll;
    this.kitStickTopSc = kitStickTopSc;
    this.kitStickTopTv = kitStickTopTv;
    this.kitTeamManageCountEt = kitTeamManageCountEt;
    this.kitTeamManager = kitTeamManager;
    this.kitTeamSc = kitTeamSc;
    this.kitTeamTv = kitTeamTv;
    this.settingTitleBar = settingTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKitConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to it. Passing false keeps
    // the returned View as the layout root rather than parent, and attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_kit_config, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Uses the same lookup path as a caller that inflated the layout itself and called bind
    // directly.
    return bind(root);
  }

  @NonNull
  public static ActivityKitConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips the constructor
    // call. The block ends in a return, so control reaches the throw only through a break.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The ID is assigned before the lookup, so after a break it still names the view that was
      // not found. The same pattern repeats for every field below.
      id = R.id.kitCallSc;
      SwitchCompat kitCallSc = ViewBindings.findChildViewById(rootView, id);
      if (kitCallSc == null) {
        break missingId;
      }

      id = R.id.kitCallTv;
      TextView kitCallTv = ViewBindings.findChildViewById(rootView, id);
      if (kitCallTv == null) {
        break missingId;
      }

      id = R.id.kitCollectSc;
      SwitchCompat kitCollectSc = ViewBindings.findChildViewById(rootView, id);
      if (kitCollectSc == null) {
        break missingId;
      }

      id = R.id.kitCollectTv;
      TextView kitCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (kitCollectTv == null) {
        break missingId;
      }

      id = R.id.kitOnlineSc;
      SwitchCompat kitOnlineSc = ViewBindings.findChildViewById(rootView, id);
      if (kitOnlineSc == null) {
        break missingId;
      }

      id = R.id.kitOnlineTv;
      TextView kitOnlineTv = ViewBindings.findChildViewById(rootView, id);
      if (kitOnlineTv == null) {
        break missingId;
      }

      id = R.id.kitPinSc;
      SwitchCompat kitPinSc = ViewBindings.findChildViewById(rootView, id);
      if (kitPinSc == null) {
        break missingId;
      }

      id = R.id.kitPinTv;
      TextView kitPinTv = ViewBindings.findChildViewById(rootView, id);
      if (kitPinTv == null) {
        break missingId;
      }

      id = R.id.kitSettingll;
      LinearLayout kitSettingll = ViewBindings.findChildViewById(rootView, id);
      if (kitSettingll == null) {
        break missingId;
      }

      id = R.id.kitStickTopSc;
      SwitchCompat kitStickTopSc = ViewBindings.findChildViewById(rootView, id);
      if (kitStickTopSc == null) {
        break missingId;
      }

      id = R.id.kitStickTopTv;
      TextView kitStickTopTv = ViewBindings.findChildViewById(rootView, id);
      if (kitStickTopTv == null) {
        break missingId;
      }

      id = R.id.kitTeamManageCountEt;
      EditText kitTeamManageCountEt = ViewBindings.findChildViewById(rootView, id);
      if (kitTeamManageCountEt == null) {
        break missingId;
      }

      id = R.id.kitTeamManager;
      TextView kitTeamManager = ViewBindings.findChildViewById(rootView, id);
      if (kitTeamManager == null) {
        break missingId;
      }

      id = R.id.kitTeamSc;
      SwitchCompat kitTeamSc = ViewBindings.findChildViewById(rootView, id);
      if (kitTeamSc == null) {
        break missingId;
      }

      id = R.id.kitTeamTv;
      TextView kitTeamTv = ViewBindings.findChildViewById(rootView, id);
      if (kitTeamTv == null) {
        break missingId;
      }

      id = R.id.setting_title_bar;
      BackTitleBar settingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. rootView is cast again for the private
      // field, which gives the same object as clRoot.
      return new ActivityKitConfigBinding((ConstraintLayout) rootView, clRoot, kitCallSc, kitCallTv,
          kitCollectSc, kitCollectTv, kitOnlineSc, kitOnlineTv, kitPinSc, kitPinTv, kitSettingll,
          kitStickTopSc, kitStickTopTv, kitTeamManageCountEt, kitTeamManager, kitTeamSc, kitTeamTv,
          settingTitleBar);
    }
    // Example: if the layout lacks kitTeamSc, id still holds R.id.kitTeamSc. getResourceName then
    // yields the package-qualified name ending in id/kitTeamSc, and the exception message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as NullPointerException rather than returned as null, so callers
    // never receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
