/*
 * Gives typed access to the two text views and the WebView of the pop_once_agreement layout, whose
 * root is a LinearLayout. The inflate overloads build the view tree and pass its root to bind.
 * bind checks the three ids in order and constructs the binding only when all are present;
 * otherwise it throws with the missing id's name.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;

public final class PopOnceAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArgeementNo;

  @NonNull
  public final TextView tvArgeementYes;

  /**
   * The binding holds only the reference and does nothing with the WebView itself, so any content
   * loading is left to the caller.
   */
  @NonNull
  public final WebView wvView;

  private PopOnceAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArgeementNo, @NonNull TextView tvArgeementYes, @NonNull WebView wvView) {
    this.rootView = rootView;
    this.tvArgeementNo = tvArgeementNo;
    this.tvArgeementYes = tvArgeementYes;
    this.wvView = wvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOnceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOnceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is manual below, so bind sees the layout
    // root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_once_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOnceAgreementBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // A missing tv_argeement_no ends the search at once, so the exception names it even if wv_view
    // is absent too.
    missingId: {
      id = R.id.tv_argeement_no;
      TextView tvArgeementNo = ViewBindings.findChildViewById(rootView, id);
      if (tvArgeementNo == null) {
        break missingId;
      }

      id = R.id.tv_argeement_yes;
      TextView tvArgeementYes = ViewBindings.findChildViewById(rootView, id);
      if (tvArgeementYes == null) {
        break missingId;
      }

      id = R.id.wv_view;
      WebView wvView = ViewBindings.findChildViewById(rootView, id);
      if (wvView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws a ClassCastException.
      return new PopOnceAgreementBinding((LinearLayout) rootView, tvArgeementNo, tvArgeementYes,
          wvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
