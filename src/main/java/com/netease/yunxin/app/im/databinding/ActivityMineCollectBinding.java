/*
 * Holds typed references to the views of the activity_mine_collect layout: an ImageView, a
 * BackTitleBar and a RecyclerView under a ConstraintLayout root. inflate inflates the layout and
 * hands the root to bind. bind finds the three views by ID, in that order, and throws an exception
 * naming the first one missing.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ActivityMineCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final BackTitleBar messageSearchTitleBar;

  @NonNull
  public final RecyclerView rvCollect;

  /**
   * Private, so bind is the only way to build an instance, and its checks always run first.
   */
  private ActivityMineCollectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull BackTitleBar messageSearchTitleBar, @NonNull RecyclerView rvCollect) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.messageSearchTitleBar = messageSearchTitleBar;
    this.rvCollect = rvCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so the returned View is the layout's root.
    View root = inflater.inflate(R.layout.activity_mine_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    missingId: {
      // If ivEmpty is missing, the search stops here and the other two IDs are never looked up.
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.message_search_title_bar;
      BackTitleBar messageSearchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (messageSearchTitleBar == null) {
        break missingId;
      }

      id = R.id.rvCollect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      // All three views were found; only now is the root cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityMineCollectBinding((ConstraintLayout) rootView, ivEmpty,
          messageSearchTitleBar, rvCollect);
    }
    // Example: a layout without rvCollect leaves id at R.id.rvCollect, so the message ends in
    // id/rvCollect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
