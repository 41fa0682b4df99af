/*
 * Holds typed references to the views of the activity_report layout: a LinearLayout root, six
 * check boxes, two text inputs, a title bar and a submit label. The inflate overloads build the
 * view tree and pass its root to bind. bind resolves every child by resource ID in declaration
 * order and creates the holder only if all ten are found; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * The layout root; no public field points to it, so callers reach it only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox cb5;

  @NonNull
  public final CheckBox cb6;

  @NonNull
  public final EditText edReportTel;

  @NonNull
  public final EditText edReportText;

  @NonNull
  public final BackTitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, after confirming that every view is non-null.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull CheckBox cb4, @NonNull CheckBox cb5,
      @NonNull CheckBox cb6, @NonNull EditText edReportTel, @NonNull EditText edReportText,
      @NonNull BackTitleBar titleBar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.edReportTel = edReportTel;
    this.edReportText = edReportText;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so inflate returns the layout root itself; attaching, when
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View can be passed, but it must be a LinearLayout for the final cast to succeed, and it
   * must contain all ten IDs looked up below.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw, leaving id set to the resource
    // that failed.
    missingId: {
      // Order decides which ID is reported: with cb3 and tv_submit both absent, the chain stops at
      // cb3 and the message names only cb3.
      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      CheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb5;
      CheckBox cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.cb6;
      CheckBox cb6 = ViewBindings.findChildViewById(rootView, id);
      if (cb6 == null) {
        break missingId;
      }

      id = R.id.edReportTel;
      EditText edReportTel = ViewBindings.findChildViewById(rootView, id);
      if (edReportTel == null) {
        break missingId;
      }

      id = R.id.edReportText;
      EditText edReportText = ViewBindings.findChildViewById(rootView, id);
      if (edReportText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BackTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, cb1, cb2, cb3, cb4, cb5, cb6,
          edReportTel, edReportText, titleBar, tvSubmit);
    }
    // Turns id into its full resource name, such as one ending in :id/edReportTel, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
