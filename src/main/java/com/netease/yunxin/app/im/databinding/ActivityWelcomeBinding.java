/*
 * Binds the activity_welcome layout: two EditText fields and three TextViews under a FrameLayout
 * root. Both inflate overloads lead to bind, which looks up the five children in declaration order
 * and either returns a complete binding or throws, naming the first missing id.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etSmscode;

  @NonNull
  public final TextView showLocation;

  @NonNull
  public final TextView tvGetSMS;

  @NonNull
  public final TextView tvLoginsubmit;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull EditText etMobile,
      @NonNull EditText etSmscode, @NonNull TextView showLocation, @NonNull TextView tvGetSMS,
      @NonNull TextView tvLoginsubmit) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etSmscode = etSmscode;
    this.showLocation = showLocation;
    this.tvGetSMS = tvGetSMS;
    this.tvLoginsubmit = tvLoginsubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given LayoutParams from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The search stops at the first miss. If et_mobile is found but et_smscode is not, id holds
      // R.id.et_smscode and the exception names it, while the three TextViews are never looked up.
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_smscode;
      EditText etSmscode = ViewBindings.findChildViewById(rootView, id);
      if (etSmscode == null) {
        break missingId;
      }

      id = R.id.showLocation;
      TextView showLocation = ViewBindings.findChildViewById(rootView, id);
      if (showLocation == null) {
        break missingId;
      }

      id = R.id.tv_getSMS;
      TextView tvGetSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSMS == null) {
        break missingId;
      }

      id = R.id.tv_loginsubmit;
      TextView tvLoginsubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginsubmit == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all five views are found, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityWelcomeBinding((FrameLayout) rootView, etMobile, etSmscode, showLocation,
          tvGetSMS, tvLoginsubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
