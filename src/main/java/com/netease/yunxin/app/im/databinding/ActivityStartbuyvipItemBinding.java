/*
 * Binds an item layout, activity_startbuyvip_item: five TextViews and a ConstraintLayout inside a
 * FrameLayout root, which is also exposed as clRoot. Callers inflate a fresh tree for each use or
 * bind one they already hold. bind returns only when all six child ids resolve, and otherwise
 * throws an exception naming the first id it could not find.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;

public final class ActivityStartbuyvipItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cardDel;

  @NonNull
  public final TextView cardDelMoney;

  @NonNull
  public final TextView cardMoney;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardSign1;

  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final ConstraintLayout vip1;

  private ActivityStartbuyvipItemBinding(@NonNull FrameLayout rootView, @NonNull TextView cardDel,
      @NonNull TextView cardDelMoney, @NonNull TextView cardMoney, @NonNull TextView cardName,
      @NonNull TextView cardSign1, @NonNull FrameLayout clRoot,
      @NonNull ConstraintLayout vip1) {
    this.rootView = rootView;
    this.cardDel = cardDel;
    this.cardDelMoney = cardDelMoney;
    this.cardMoney = cardMoney;
    this.cardName = cardName;
    this.cardSign1 = cardSign1;
    this.clRoot = clRoot;
    this.vip1 = vip1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartbuyvipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout_ attributes. A container
    // such as a list should call the three-argument form with itself as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartbuyvipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the item root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_startbuyvip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartbuyvipItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ids are checked in declaration order. If card_del exists and card_del_money does not, the
      // error names card_del_money and the remaining four ids are not searched.
      id = R.id.card_del;
      TextView cardDel = ViewBindings.findChildViewById(rootView, id);
      if (cardDel == null) {
        break missingId;
      }

      id = R.id.card_del_money;
      TextView cardDelMoney = ViewBindings.findChildViewById(rootView, id);
      if (cardDelMoney == null) {
        break missingId;
      }

      id = R.id.card_money;
      TextView cardMoney = ViewBindings.findChildViewById(rootView, id);
      if (cardMoney == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_sign1;
      TextView cardSign1 = ViewBindings.findChildViewById(rootView, id);
      if (cardSign1 == null) {
        break missingId;
      }

      // This cast runs after the first five lookups. A root that is not a FrameLayout therefore
      // surfaces as ClassCastException only when those five views are present; otherwise the
      // missing-view error comes first.
      FrameLayout clRoot = (FrameLayout) rootView;

      id = R.id.vip1;
      ConstraintLayout vip1 = ViewBindings.findChildViewById(rootView, id);
      if (vip1 == null) {
        break missingId;
      }

      // rootView and clRoot receive the same reference, so getRoot() and clRoot are one view.
      return new ActivityStartbuyvipItemBinding((FrameLayout) rootView, cardDel, cardDelMoney,
          cardMoney, cardName, cardSign1, clRoot, vip1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
