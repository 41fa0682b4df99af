/*
 * Holds typed references to the views of the activity_language_setting layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind finds
 * eight child views by ID and builds the instance through the private constructor. A missing view
 * makes bind throw, so a returned instance has every field set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ActivityLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivChinese;

  @NonNull
  public final AppCompatImageView ivEnglish;

  @NonNull
  public final BackTitleBar langSettingTitleBar;

  @NonNull
  public final LinearLayout llyContainer;

  @NonNull
  public final RelativeLayout rlyChinese;

  @NonNull
  public final RelativeLayout rlyEnglish;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvEn;

  private ActivityLanguageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivChinese, @NonNull AppCompatImageView ivEnglish,
      @NonNull BackTitleBar langSettingTitleBar, @NonNull LinearLayout llyContainer,
      @NonNull RelativeLayout rlyChinese, @NonNull RelativeLayout rlyEnglish,
      @NonNull TextView tvChinese, @NonNull TextView tvEn) {
    this.rootView = rootView;
    this.ivChinese = ivChinese;
    this.ivEnglish = ivEnglish;
    this.langSettingTitleBar = langSettingTitleBar;
    this.llyContainer = llyContainer;
    this.rlyChinese = rlyChinese;
    this.rlyEnglish = rlyEnglish;
    this.tvChinese = tvChinese;
    this.tvEn = tvEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root View that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself.
    // Attaching, when asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that one is
    // reported even if several are absent.
    missingId: {
      id = R.id.iv_chinese;
      AppCompatImageView ivChinese = ViewBindings.findChildViewById(rootView, id);
      if (ivChinese == null) {
        break missingId;
      }

      id = R.id.iv_english;
      AppCompatImageView ivEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglish == null) {
        break missingId;
      }

      id = R.id.lang_setting_title_bar;
      BackTitleBar langSettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (langSettingTitleBar == null) {
        break missingId;
      }

      id = R.id.lly_container;
      LinearLayout llyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llyContainer == null) {
        break missingId;
      }

      id = R.id.rly_chinese;
      RelativeLayout rlyChinese = ViewBindings.findChildViewById(rootView, id);
      if (rlyChinese == null) {
        break missingId;
      }

      id = R.id.rly_english;
      RelativeLayout rlyEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rlyEnglish == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      // The root is cast only here, after all eight views were found. A root that is not a
      // LinearLayout therefore fails with ClassCastException at this point.
      return new ActivityLanguageSettingBinding((LinearLayout) rootView, ivChinese, ivEnglish,
          langSettingTitleBar, llyContainer, rlyChinese, rlyEnglish, tvChinese, tvEn);
    }
    // Turns the last assigned id into its resource name; for example, a missing tv_en yields a
    // name ending in id/tv_en.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
