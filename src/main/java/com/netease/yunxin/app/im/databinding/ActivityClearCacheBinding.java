package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/** Holds the views of activity_clear_cache. */
public final class ActivityClearCacheBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final FrameLayout clearMessageFl;
  @NonNull public final FrameLayout clearSdkFl;
  @NonNull public final TextView clearSdkSizeTv;
  @NonNull public final BackTitleBar settingTitleBar;

  private ActivityClearCacheBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clearMessageFl, @NonNull FrameLayout clearSdkFl,
      @NonNull TextView clearSdkSizeTv, @NonNull BackTitleBar settingTitleBar) {
    this.rootView = rootView;
    this.clearMessageFl = clearMessageFl;
    this.clearSdkFl = clearSdkFl;
    this.clearSdkSizeTv = clearSdkSizeTv;
    this.settingTitleBar = settingTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearCacheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearMessageFl;
      FrameLayout clearMessageFl = ViewBindings.findChildViewById(rootView, id);
      if (clearMessageFl == null) {
        break missingId;
      }
      id = R.id.clearSdkFl;
      FrameLayout clearSdkFl = ViewBindings.findChildViewById(rootView, id);
      if (clearSdkFl == null) {
        break missingId;
      }
      id = R.id.clearSdkSizeTv;
      TextView clearSdkSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (clearSdkSizeTv == null) {
        break missingId;
      }
      id = R.id.settingTitleBar;
      BackTitleBar settingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleBar == null) {
        break missingId;
      }
      return new ActivityClearCacheBinding((LinearLayout) rootView, clearMessageFl, clearSdkFl,
          clearSdkSizeTv, settingTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
