/*
 * Holds typed references to the views of the activity_main layout, whose root is a
 * ConstraintLayout. Callers get an instance from inflate, which inflates the layout and forwards
 * to bind, or from bind directly with a root they already have. bind finds thirteen child views by
 * ID in a fixed order and passes them to the private constructor. The first view not found ends
 * the search and causes an exception naming it. contactDot and conversationDot are typed as plain
 * View, so a view of any class with those IDs satisfies their lookups.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.app.im.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps the upper-case form of its layout ID, R.id.IVMainReturn.
   */
  @NonNull
  public final ImageView IVMainReturn;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final TextView contact;

  @NonNull
  public final RelativeLayout contactBtnGroup;

  /**
   * Declared as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View contactDot;

  @NonNull
  public final TextView conversation;

  @NonNull
  public final RelativeLayout conversationBtnGroup;

  @NonNull
  public final View conversationDot;

  @NonNull
  public final TextView live;

  @NonNull
  public final RelativeLayout liveBtnGroup;

  @NonNull
  public final TextView mine;

  @NonNull
  public final RelativeLayout myselfBtnGroup;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each reference unchanged; the checks belong to bind, which is why this stays private.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IVMainReturn,
      @NonNull LinearLayout bottomGroup, @NonNull TextView contact,
      @NonNull RelativeLayout contactBtnGroup, @NonNull View contactDot,
      @NonNull TextView conversation, @NonNull RelativeLayout conversationBtnGroup,
      @NonNull View conversationDot, @NonNull TextView live,
      @NonNull RelativeLayout liveBtnGroup, @NonNull TextView mine,
      @NonNull RelativeLayout myselfBtnGroup, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.IVMainReturn = IVMainReturn;
    this.bottomGroup = bottomGroup;
    this.contact = contact;
    this.contactBtnGroup = contactBtnGroup;
    this.contactDot = contactDot;
    this.conversation = conversation;
    this.conversationBtnGroup = conversationBtnGroup;
    this.conversationDot = conversationDot;
    this.live = live;
    this.liveBtnGroup = liveBtnGroup;
    this.mine = mine;
    this.myselfBtnGroup = myselfBtnGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the root take layout parameters suited to parent,
    // while the inflater still returns that root and not parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // A break from any lookup below lands on the throw after this block; only a full run reaches
    // the return.
    missingId: {
      // Field names are the IDs in camel case, as with bottom_group and bottomGroup; IVMainReturn
      // is used as it stands.
      id = R.id.IVMainReturn;
      ImageView IVMainReturn = ViewBindings.findChildViewById(rootView, id);
      if (IVMainReturn == null) {
        break missingId;
      }

      id = R.id.bottom_group;
      LinearLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_btn_group;
      RelativeLayout contactBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactBtnGroup == null) {
        break missingId;
      }

      id = R.id.contact_dot;
      // A contact_dot view of any class passes this lookup, since the target type is View.
      View contactDot = ViewBindings.findChildViewById(rootView, id);
      if (contactDot == null) {
        break missingId;
      }

      id = R.id.conversation;
      TextView conversation = ViewBindings.findChildViewById(rootView, id);
      if (conversation == null) {
        break missingId;
      }

      id = R.id.conversation_btn_group;
      RelativeLayout conversationBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (conversationBtnGroup == null) {
        break missingId;
      }

      id = R.id.conversation_dot;
      View conversationDot = ViewBindings.findChildViewById(rootView, id);
      if (conversationDot == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.live_btn_group;
      RelativeLayout liveBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveBtnGroup == null) {
        break missingId;
      }

      id = R.id.mine;
      TextView mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.myself_btn_group;
      RelativeLayout myselfBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (myselfBtnGroup == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, the constructor can run.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all thirteen lookups. A wrong root
      // type therefore shows up as ClassCastException, not as a missing view.
      return new ActivityMainBinding((ConstraintLayout) rootView, IVMainReturn, bottomGroup,
          contact, contactBtnGroup, contactDot, conversation, conversationBtnGroup,
          conversationDot, live, liveBtnGroup, mine, myselfBtnGroup, viewPager);
    }
    // Example: if conversation_dot is absent, id still holds R.id.conversation_dot, so the
    // resource name and message end in id/conversation_dot.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception, never a null return, so callers can use every field without
    // checking it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
