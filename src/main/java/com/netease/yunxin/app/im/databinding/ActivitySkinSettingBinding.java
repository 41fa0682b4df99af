/*
 * Binds the activity_skin_setting layout: a RadioGroup, two RadioButtons and a BackTitleBar under
 * a LinearLayout root. Callers inflate a new tree or bind an existing one. bind resolves each id
 * in turn and either returns a binding with all fields set or throws, naming the first id it could
 * not find.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ActivitySkinSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbBaseSkin;

  @NonNull
  public final RadioButton rbCommonSkin;

  @NonNull
  public final RadioGroup rgSkin;

  @NonNull
  public final BackTitleBar settingTitleBar;

  private ActivitySkinSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbBaseSkin, @NonNull RadioButton rbCommonSkin,
      @NonNull RadioGroup rgSkin, @NonNull BackTitleBar settingTitleBar) {
    this.rootView = rootView;
    this.rbBaseSkin = rbBaseSkin;
    this.rbCommonSkin = rbCommonSkin;
    this.rgSkin = rgSkin;
    this.settingTitleBar = settingTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the layout root and not parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_skin_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkinSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports. A layout that lacks both
      // buttons reports rb_base_skin, because rb_common_skin is never searched.
      id = R.id.rb_base_skin;
      RadioButton rbBaseSkin = ViewBindings.findChildViewById(rootView, id);
      if (rbBaseSkin == null) {
        break missingId;
      }

      id = R.id.rb_common_skin;
      RadioButton rbCommonSkin = ViewBindings.findChildViewById(rootView, id);
      if (rbCommonSkin == null) {
        break missingId;
      }

      id = R.id.rg_skin;
      RadioGroup rgSkin = ViewBindings.findChildViewById(rootView, id);
      if (rgSkin == null) {
        break missingId;
      }

      id = R.id.setting_title_bar;
      BackTitleBar settingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all four children have been found.
      return new ActivitySkinSettingBinding((LinearLayout) rootView, rbBaseSkin, rbCommonSkin,
          rgSkin, settingTitleBar);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
