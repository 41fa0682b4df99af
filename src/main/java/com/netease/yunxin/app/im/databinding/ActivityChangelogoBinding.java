package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/** Holds the views of activity_changelogo. */
public final class ActivityChangelogoBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final BackTitleBar settingTitleBar;

  private ActivityChangelogoBinding(@NonNull LinearLayout rootView,
      @NonNull BackTitleBar settingTitleBar) {
    this.rootView = rootView;
    this.settingTitleBar = settingTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangelogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangelogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_changelogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangelogoBinding bind(@NonNull View rootView) {
    int id = R.id.settingTitleBar;
    BackTitleBar settingTitleBar = ViewBindings.findChildViewById(rootView, id);
    if (settingTitleBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityChangelogoBinding((LinearLayout) rootView, settingTitleBar);
  }
}
