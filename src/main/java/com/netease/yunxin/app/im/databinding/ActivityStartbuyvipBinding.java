/*
 * Binds the activity_startbuyvip layout: a ContactAvatarView, a RecyclerView, a BackTitleBar and
 * nine TextViews under a FrameLayout root. bind checks twelve child ids in the order the fields
 * are declared and throws on the first one missing. The root itself is exposed twice, through
 * getRoot() and as clRoot, so callers can reach it through either.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class ActivityStartbuyvipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContactAvatarView cavIcon;

  /**
   * This is the same object as rootView, obtained by a cast and not by an id lookup, so it can
   * never be the view named in the missing-view error.
   */
  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final RecyclerView rcVip;

  @NonNull
  public final BackTitleBar settingTitleBar;

  @NonNull
  public final TextView totolMoney;

  @NonNull
  public final TextView totolMoneysign;

  @NonNull
  public final TextView totolRec;

  @NonNull
  public final TextView totolVipid;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBuyAlert;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaySubmit;

  @NonNull
  public final TextView tvUseragreement;

  private ActivityStartbuyvipBinding(@NonNull FrameLayout rootView,
      @NonNull ContactAvatarView cavIcon, @NonNull FrameLayout clRoot,
      @NonNull RecyclerView rcVip, @NonNull BackTitleBar settingTitleBar,
      @NonNull TextView totolMoney, @NonNull TextView totolMoneysign, @NonNull TextView totolRec,
      @NonNull TextView totolVipid, @NonNull TextView tvAccount, @NonNull TextView tvBuyAlert,
      @NonNull TextView tvName, @NonNull TextView tvPaySubmit, @NonNull TextView tvUseragreement) {
    this.rootView = rootView;
    this.cavIcon = cavIcon;
    this.clRoot = clRoot;
    this.rcVip = rcVip;
    this.settingTitleBar = settingTitleBar;
    this.totolMoney = totolMoney;
    this.totolMoneysign = totolMoneysign;
    this.totolRec = totolRec;
    this.totolVipid = totolVipid;
    this.tvAccount = tvAccount;
    this.tvBuyAlert = tvBuyAlert;
    this.tvName = tvName;
    this.tvPaySubmit = tvPaySubmit;
    this.tvUseragreement = tvUseragreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartbuyvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartbuyvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root, which bind needs. With
    // attachToParent true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_startbuyvip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartbuyvipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups stop at the first miss. If cavIcon and rc_vip are found but setting_title_bar is
      // absent, id still holds R.id.setting_title_bar when the block is left, and the message
      // names that id.
      id = R.id.cavIcon;
      ContactAvatarView cavIcon = ViewBindings.findChildViewById(rootView, id);
      if (cavIcon == null) {
        break missingId;
      }

      // clRoot has to come from a cast because findChildViewById searches only below the root and
      // never matches the root view itself. If the root is not a FrameLayout, ClassCastException
      // is thrown here, after cavIcon is found but before any later id is checked.
      FrameLayout clRoot = (FrameLayout) rootView;

      id = R.id.rc_vip;
      RecyclerView rcVip = ViewBindings.findChildViewById(rootView, id);
      if (rcVip == null) {
        break missingId;
      }

      id = R.id.setting_title_bar;
      BackTitleBar settingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleBar == null) {
        break missingId;
      }

      id = R.id.totol_money;
      TextView totolMoney = ViewBindings.findChildViewById(rootView, id);
      if (totolMoney == null) {
        break missingId;
      }

      id = R.id.totol_moneysign;
      TextView totolMoneysign = ViewBindings.findChildViewById(rootView, id);
      if (totolMoneysign == null) {
        break missingId;
      }

      id = R.id.totol_rec;
      TextView totolRec = ViewBindings.findChildViewById(rootView, id);
      if (totolRec == null) {
        break missingId;
      }

      id = R.id.totol_vipid;
      TextView totolVipid = ViewBindings.findChildViewById(rootView, id);
      if (totolVipid == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_buy_alert;
      TextView tvBuyAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAlert == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_submit;
      TextView tvPaySubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySubmit == null) {
        break missingId;
      }

      id = R.id.tv_useragreement;
      TextView tvUseragreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUseragreement == null) {
        break missingId;
      }

      // The same root reference fills both rootView and clRoot.
      return new ActivityStartbuyvipBinding((FrameLayout) rootView, cavIcon, clRoot, rcVip,
          settingTitleBar, totolMoney, totolMoneysign, totolRec, totolVipid, tvAccount, tvBuyAlert,
          tvName, tvPaySubmit, tvUseragreement);
    }
    // The id read here is the last one assigned before the break, which is always the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
