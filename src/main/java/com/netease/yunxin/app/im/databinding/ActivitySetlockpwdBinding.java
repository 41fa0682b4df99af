/*
 * Binds the views of the activity_setlockpwd layout: four EditText fields, a BackTitleBar and a
 * submit TextView under a LinearLayout root. Both inflate overloads end in bind, which either
 * returns an object with every field set or throws, so no public field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ActivitySetlockpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final BackTitleBar settingTitleBar;

  @NonNull
  public final TextView tvSubmitPwd;

  private ActivitySetlockpwdBinding(@NonNull LinearLayout rootView, @NonNull EditText et1,
      @NonNull EditText et2, @NonNull EditText et3, @NonNull EditText et4,
      @NonNull BackTitleBar settingTitleBar, @NonNull TextView tvSubmitPwd) {
    this.rootView = rootView;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.settingTitleBar = settingTitleBar;
    this.tvSubmitPwd = tvSubmitPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetlockpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams for the root, so any layout_
    // attributes on the root element are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetlockpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent,
    // and bind receives the right view. Attaching is done by hand below, so attachToParent true
    // with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setlockpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetlockpwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If et1 and et2 exist but et3 does
      // not, id holds R.id.et3, et4 and later ids are never searched, and the message names et3.
      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.setting_title_bar;
      BackTitleBar settingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_submit_pwd;
      TextView tvSubmitPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPwd == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivitySetlockpwdBinding((LinearLayout) rootView, et1, et2, et3, et4,
          settingTitleBar, tvSubmitPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
