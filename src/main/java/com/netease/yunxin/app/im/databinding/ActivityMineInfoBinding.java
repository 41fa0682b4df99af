/*
 * Wraps the view tree inflated from the activity_mine_info layout and keeps a typed, final
 * reference to each named child, so callers use fields instead of repeated lookups. Both inflate
 * methods build the tree and pass its root to bind. bind resolves every child id in a fixed order
 * and calls the private constructor only after all of them are found. A missing id ends bind with
 * a NullPointerException that names that id, so no instance ever exists with an unresolved view.
 * Every field is set once, which ties each binding to the single view tree it was built from.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityMineInfoBinding implements ViewBinding {
  /**
   * The same object as clRoot, because bind casts the given root to ConstraintLayout for both, so
   * getRoot and clRoot return one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactAvatarView cavAvatar;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flAccount;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flBirthday;

  @NonNull
  public final FrameLayout flEmail;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final FrameLayout flSexual;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final ImageView ivAccountCopy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvAvatarTip;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTip;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvSexual;

  @NonNull
  public final TextView tvSexualTip;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is through bind, which has already checked each argument for null.
   * The arguments are positional and many share a type, so the call in bind must keep this order
   * or views would be swapped without any compile error.
   */
  private ActivityMineInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactAvatarView cavAvatar, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flAccount, @NonNull FrameLayout flAvatar,
      @NonNull FrameLayout flBirthday, @NonNull FrameLayout flEmail, @NonNull FrameLayout flName,
      @NonNull FrameLayout flPhone, @NonNull FrameLayout flSexual, @NonNull FrameLayout flSign,
      @NonNull ImageView ivAccountCopy, @NonNull ImageView ivBack,
      @NonNull LinearLayout llUserInfo, @NonNull TextView tvAccount, @NonNull TextView tvAccountTip,
      @NonNull TextView tvAvatarTip, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayTip, @NonNull TextView tvEmail, @NonNull TextView tvEmailTip,
      @NonNull TextView tvName, @NonNull TextView tvNameTip, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTip, @NonNull TextView tvSexual, @NonNull TextView tvSexualTip,
      @NonNull TextView tvSign, @NonNull TextView tvSignTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cavAvatar = cavAvatar;
    this.clRoot = clRoot;
    this.flAccount = flAccount;
    this.flAvatar = flAvatar;
    this.flBirthday = flBirthday;
    this.flEmail = flEmail;
    this.flName = flName;
    this.flPhone = flPhone;
    this.flSexual = flSexual;
    this.flSign = flSign;
    this.ivAccountCopy = ivAccountCopy;
    this.ivBack = ivBack;
    this.llUserInfo = llUserInfo;
    this.tvAccount = tvAccount;
    this.tvAccountTip = tvAccountTip;
    this.tvAvatarTip = tvAvatarTip;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTip = tvBirthdayTip;
    this.tvEmail = tvEmail;
    this.tvEmailTip = tvEmailTip;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvPhone = tvPhone;
    this.tvPhoneTip = tvPhoneTip;
    this.tvSexual = tvSexual;
    this.tvSexualTip = tvSexualTip;
    this.tvSign = tvSign;
    this.tvSignTip = tvSignTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that bind was given, which stays fixed for the life of this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere until the caller places it.
   */
  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters for the root even when
   * attachToParent is false. If attachToParent is true, parent must not be null, or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so this call returns the layout root itself
    // rather than the parent, and bind needs that root. Any attaching happens on the next lines
    // instead.
    View root = inflater.inflate(R.layout.activity_mine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Finds each required child of rootView by id, in the order the lookups are written, and builds
   * the binding only if none comes back null. rootView must be a ConstraintLayout or the cast
   * throws ClassCastException. A view that has the right id but a different type also throws
   * ClassCastException, at the typed lookup, instead of the missing-id error.
   */
  @NonNull
  public static ActivityMineInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the code after the block knows which view to report.
    missingId: {
      id = R.id.cavAvatar;
      // findChildViewById searches the children of rootView and returns null when no view carries
      // the id, and the null checks rely on that.
      ContactAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }

      // The root is its own entry here and is cast rather than looked up. The cast comes after the
      // cavAvatar check, so a root of the wrong type is only detected once cavAvatar has been
      // found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flAccount;
      FrameLayout flAccount = ViewBindings.findChildViewById(rootView, id);
      if (flAccount == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.flBirthday;
      FrameLayout flBirthday = ViewBindings.findChildViewById(rootView, id);
      if (flBirthday == null) {
        break missingId;
      }

      id = R.id.flEmail;
      FrameLayout flEmail = ViewBindings.findChildViewById(rootView, id);
      if (flEmail == null) {
        break missingId;
      }

      id = R.id.flName;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.flPhone;
      FrameLayout flPhone = ViewBindings.findChildViewById(rootView, id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.flSexual;
      FrameLayout flSexual = ViewBindings.findChildViewById(rootView, id);
      if (flSexual == null) {
        break missingId;
      }

      id = R.id.flSign;
      FrameLayout flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.ivAccountCopy;
      ImageView ivAccountCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountCopy == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountTip;
      TextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tvAvatarTip;
      TextView tvAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTip == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvBirthdayTip;
      TextView tvBirthdayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTip == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailTip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneTip;
      TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.tvSexual;
      TextView tvSexual = ViewBindings.findChildViewById(rootView, id);
      if (tvSexual == null) {
        break missingId;
      }

      id = R.id.tvSexualTip;
      TextView tvSexualTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSexualTip == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSignTip;
      TextView tvSignTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as the private
      // root and once as clRoot.
      return new ActivityMineInfoBinding((ConstraintLayout) rootView, cavAvatar, clRoot, flAccount,
          flAvatar, flBirthday, flEmail, flName, flPhone, flSexual, flSign, ivAccountCopy, ivBack,
          llUserInfo, tvAccount, tvAccountTip, tvAvatarTip, tvBirthday, tvBirthdayTip, tvEmail,
          tvEmailTip, tvName, tvNameTip, tvPhone, tvPhoneTip, tvSexual, tvSexualTip, tvSign,
          tvSignTip, tvTitle);
    }
    // For example, if cavAvatar and flAccount are found but flAvatar is not, the break leaves id
    // equal to R.id.flAvatar, and the message ends with that resource name. Only the first missing
    // view is reported, even if later ones are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
