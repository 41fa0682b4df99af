/*
 * Gives the AI search page typed access to its root LinearLayout and the ten child views it uses:
 * the cancel, extend, title and confirm texts, the input field, two container layouts, the
 * progress bar, the message list and a blank area. Both inflate overloads end in bind, which looks
 * up each child by ID in a fixed order and stops at the first one absent. A complete lookup yields
 * an immutable holder of final fields; an incomplete one throws a NullPointerException naming the
 * missing resource.
 */
package com.netease.yunxin.kit.aisearchkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.aisearchkit.R;

/**
 * Every field is final and set once in the private constructor, so a binding either holds all ten
 * views or is never created.
 */
public final class AiSearchPageLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView aiSearchCancel;

  @NonNull public final EditText aiSearchEdit;

  @NonNull public final TextView aiSearchExtend;

  @NonNull public final LinearLayout aiSearchInputLayout;

  @NonNull public final LinearLayout aiSearchLayout;

  @NonNull public final ProgressBar aiSearchProgress;

  @NonNull public final RecyclerView aiSearchRecycler;

  @NonNull public final TextView aiSearchTitle;

  @NonNull public final View blankView;

  @NonNull public final TextView tvConfirm;

  private AiSearchPageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiSearchCancel, @NonNull EditText aiSearchEdit,
      @NonNull TextView aiSearchExtend, @NonNull LinearLayout aiSearchInputLayout,
      @NonNull LinearLayout aiSearchLayout, @NonNull ProgressBar aiSearchProgress,
      @NonNull RecyclerView aiSearchRecycler, @NonNull TextView aiSearchTitle,
      @NonNull View blankView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.aiSearchCancel = aiSearchCancel;
    this.aiSearchEdit = aiSearchEdit;
    this.aiSearchExtend = aiSearchExtend;
    this.aiSearchInputLayout = aiSearchInputLayout;
    this.aiSearchLayout = aiSearchLayout;
    this.aiSearchProgress = aiSearchProgress;
    this.aiSearchRecycler = aiSearchRecycler;
    this.aiSearchTitle = aiSearchTitle;
    this.blankView = blankView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSearchPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSearchPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and the root is added to the parent by hand only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_search_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSearchPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave with id set to the missing view's ID; only
    // the first absent view is reported, e.g. if both the edit field and the title are missing,
    // the error names the edit field.
    missingId: {
      id = R.id.ai_search_cancel;
      TextView aiSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchCancel == null) {
        break missingId;
      }

      id = R.id.ai_search_edit;
      EditText aiSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchEdit == null) {
        break missingId;
      }

      id = R.id.ai_search_extend;
      TextView aiSearchExtend = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchExtend == null) {
        break missingId;
      }

      id = R.id.ai_search_input_layout;
      LinearLayout aiSearchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchInputLayout == null) {
        break missingId;
      }

      id = R.id.ai_search_layout;
      LinearLayout aiSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchLayout == null) {
        break missingId;
      }

      id = R.id.ai_search_progress;
      ProgressBar aiSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchProgress == null) {
        break missingId;
      }

      id = R.id.ai_search_recycler;
      RecyclerView aiSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchRecycler == null) {
        break missingId;
      }

      id = R.id.ai_search_title;
      TextView aiSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchTitle == null) {
        break missingId;
      }

      // blankView is typed as plain View, so the layout may use any view class for that ID.
      id = R.id.blank_view;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new AiSearchPageLayoutBinding((LinearLayout) rootView, aiSearchCancel, aiSearchEdit,
          aiSearchExtend, aiSearchInputLayout, aiSearchLayout, aiSearchProgress, aiSearchRecycler,
          aiSearchTitle, blankView, tvConfirm);
    }
    // getResourceName turns the numeric ID into its resource name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
