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

/** Holds the views of activity_about. */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final BackTitleBar aboutTitleBar;
  @NonNull public final FrameLayout flGerenagreement;
  @NonNull public final FrameLayout flPrvagreement;
  @NonNull public final FrameLayout flSanfangagreement;
  @NonNull public final FrameLayout flUseragreement;
  @NonNull public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull BackTitleBar aboutTitleBar,
      @NonNull FrameLayout flGerenagreement, @NonNull FrameLayout flPrvagreement,
      @NonNull FrameLayout flSanfangagreement, @NonNull FrameLayout flUseragreement,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.aboutTitleBar = aboutTitleBar;
    this.flGerenagreement = flGerenagreement;
    this.flPrvagreement = flPrvagreement;
    this.flSanfangagreement = flSanfangagreement;
    this.flUseragreement = flUseragreement;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aboutTitleBar;
      BackTitleBar aboutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitleBar == null) {
        break missingId;
      }
      id = R.id.flGerenagreement;
      FrameLayout flGerenagreement = ViewBindings.findChildViewById(rootView, id);
      if (flGerenagreement == null) {
        break missingId;
      }
      id = R.id.flPrvagreement;
      FrameLayout flPrvagreement = ViewBindings.findChildViewById(rootView, id);
      if (flPrvagreement == null) {
        break missingId;
      }
      id = R.id.flSanfangagreement;
      FrameLayout flSanfangagreement = ViewBindings.findChildViewById(rootView, id);
      if (flSanfangagreement == null) {
        break missingId;
      }
      id = R.id.flUseragreement;
      FrameLayout flUseragreement = ViewBindings.findChildViewById(rootView, id);
      if (flUseragreement == null) {
        break missingId;
      }
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }
      return new ActivityAboutBinding((LinearLayout) rootView, aboutTitleBar, flGerenagreement,
          flPrvagreement, flSanfangagreement, flUseragreement, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
