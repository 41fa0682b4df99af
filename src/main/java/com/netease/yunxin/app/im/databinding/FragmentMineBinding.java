/*
 * Holds typed references to the fifteen views of the fragment_mine layout under its
 * ConstraintLayout root. Both inflate overloads end in the three-argument one, which inflates the
 * layout and hands the root to bind. bind fetches each view by id in a fixed sequence and builds
 * the binding through the private constructor only when all fifteen are present. Otherwise it
 * throws, naming the first id it could not find. The fields are final and public, and the root is
 * reached through getRoot.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutLl;

  @NonNull
  public final TextView aboutTv;

  /**
   * A ContactAvatarView from the kit's common widgets, so the lookup under cavIcon must return
   * that type or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ContactAvatarView cavIcon;

  @NonNull
  public final LinearLayout collectLl;

  @NonNull
  public final TextView collectTv;

  /**
   * Held as a plain View, so any view type in the layout satisfies its lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View divideForBasic;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout settingLl;

  @NonNull
  public final TextView settingTv;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  /**
   * Bound from id tvVipdata, while tvVipdataTitle below comes from tv_vipdata_title. The two ids
   * differ in style, so a rename in the layout must match each one exactly.
   */
  @NonNull
  public final TextView tvVipdata;

  @NonNull
  public final TextView tvVipdataTitle;

  /**
   * Also a plain View, matched by any view type carrying the userInfoClick id.
   */
  @NonNull
  public final View userInfoClick;

  @NonNull
  public final LinearLayout vipLl;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout aboutLl,
      @NonNull TextView aboutTv, @NonNull ContactAvatarView cavIcon, @NonNull LinearLayout collectLl,
      @NonNull TextView collectTv, @NonNull View divideForBasic, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout settingLl, @NonNull TextView settingTv, @NonNull TextView tvAccount,
      @NonNull TextView tvName, @NonNull TextView tvVipdata, @NonNull TextView tvVipdataTitle,
      @NonNull View userInfoClick, @NonNull LinearLayout vipLl) {
    this.rootView = rootView;
    this.aboutLl = aboutLl;
    this.aboutTv = aboutTv;
    this.cavIcon = cavIcon;
    this.collectLl = collectLl;
    this.collectTv = collectTv;
    this.divideForBasic = divideForBasic;
    this.ivRightArrow = ivRightArrow;
    this.settingLl = settingLl;
    this.settingTv = settingTv;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
    this.tvVipdata = tvVipdata;
    this.tvVipdataTitle = tvVipdataTitle;
    this.userInfoClick = userInfoClick;
    this.vipLl = vipLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to generate the root's layout params. Attaching happens below, so
    // bind receives the layout root and not the parent. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Each lookup either stores its view in a local and continues, or breaks out of this labeled
    // block with id still set to the view that was not found. For example, a layout missing both
    // tvName and vip_ll reports only tvName, because tvName is checked first.
    missingId: {
      id = R.id.about_ll;
      LinearLayout aboutLl = ViewBindings.findChildViewById(rootView, id);
      if (aboutLl == null) {
        break missingId;
      }

      id = R.id.about_tv;
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.cavIcon;
      ContactAvatarView cavIcon = ViewBindings.findChildViewById(rootView, id);
      if (cavIcon == null) {
        break missingId;
      }

      id = R.id.collect_ll;
      LinearLayout collectLl = ViewBindings.findChildViewById(rootView, id);
      if (collectLl == null) {
        break missingId;
      }

      id = R.id.collect_tv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.divideForBasic;
      View divideForBasic = ViewBindings.findChildViewById(rootView, id);
      if (divideForBasic == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.setting_ll;
      LinearLayout settingLl = ViewBindings.findChildViewById(rootView, id);
      if (settingLl == null) {
        break missingId;
      }

      id = R.id.setting_tv;
      TextView settingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTv == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVipdata;
      TextView tvVipdata = ViewBindings.findChildViewById(rootView, id);
      if (tvVipdata == null) {
        break missingId;
      }

      id = R.id.tv_vipdata_title;
      TextView tvVipdataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipdataTitle == null) {
        break missingId;
      }

      id = R.id.userInfoClick;
      View userInfoClick = ViewBindings.findChildViewById(rootView, id);
      if (userInfoClick == null) {
        break missingId;
      }

      id = R.id.vip_ll;
      LinearLayout vipLl = ViewBindings.findChildViewById(rootView, id);
      if (vipLl == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root fails here with a
      // ClassCastException, even though every child lookup succeeded.
      return new FragmentMineBinding((ConstraintLayout) rootView, aboutLl, aboutTv, cavIcon,
          collectLl, collectTv, divideForBasic, ivRightArrow, settingLl, settingTv, tvAccount,
          tvName, tvVipdata, tvVipdataTitle, userInfoClick, vipLl);
    }
    // getResourceName maps the failing id to its package-qualified name for the message. An id the
    // resources do not know would instead raise Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
