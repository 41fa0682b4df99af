/*
 * Wraps the view tree inflated from activity_mine_setting and exposes each named child as a final,
 * typed field. The inflate methods create the tree and hand its root to bind, which looks up every
 * child id in turn and constructs the binding only after all lookups succeed. The first absent id
 * ends bind with a NullPointerException that names it. Many layout ids are written in snake case,
 * such as clear_fl, while the fields use camel case, so the R.id references in bind are what must
 * track any renamed layout id.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ActivityMineSettingBinding implements ViewBinding {
  /**
   * Holds the same view as clRoot, since bind casts the one root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout clearFl;

  @NonNull
  public final TextView clearTipTv;

  @NonNull
  public final LinearLayout iconGroupLl;

  @NonNull
  public final FrameLayout llchangeicon;

  @NonNull
  public final SwitchCompat messageReadSc;

  @NonNull
  public final TextView msgReadTv;

  @NonNull
  public final LinearLayout nextGroupLl;

  @NonNull
  public final FrameLayout notifyFl;

  @NonNull
  public final LinearLayout notifyMessageLl;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final SwitchCompat playModeSc;

  @NonNull
  public final TextView playModeTv;

  @NonNull
  public final SwitchCompat scLockpwd;

  @NonNull
  public final SwitchCompat scQingshaonian;

  @NonNull
  public final BackTitleBar settingTitleBar;

  @NonNull
  public final FrameLayout skinFl;

  @NonNull
  public final TextView skinTipTv;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvdeletaccount;

  /**
   * The arguments are positional and several share a type, for instance the four SwitchCompat
   * views. The call in bind must keep this exact order, or views would be swapped without any
   * compile error.
   */
  private ActivityMineSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout clearFl,
      @NonNull TextView clearTipTv, @NonNull LinearLayout iconGroupLl,
      @NonNull FrameLayout llchangeicon, @NonNull SwitchCompat messageReadSc,
      @NonNull TextView msgReadTv, @NonNull LinearLayout nextGroupLl, @NonNull FrameLayout notifyFl,
      @NonNull LinearLayout notifyMessageLl, @NonNull TextView notifyTv,
      @NonNull SwitchCompat playModeSc, @NonNull TextView playModeTv,
      @NonNull SwitchCompat scLockpwd, @NonNull SwitchCompat scQingshaonian,
      @NonNull BackTitleBar settingTitleBar, @NonNull FrameLayout skinFl,
      @NonNull TextView skinTipTv, @NonNull TextView tvLogout, @NonNull TextView tvdeletaccount) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clearFl = clearFl;
    this.clearTipTv = clearTipTv;
    this.iconGroupLl = iconGroupLl;
    this.llchangeicon = llchangeicon;
    this.messageReadSc = messageReadSc;
    this.msgReadTv = msgReadTv;
    this.nextGroupLl = nextGroupLl;
    this.notifyFl = notifyFl;
    this.notifyMessageLl = notifyMessageLl;
    this.notifyTv = notifyTv;
    this.playModeSc = playModeSc;
    this.playModeTv = playModeTv;
    this.scLockpwd = scLockpwd;
    this.scQingshaonian = scQingshaonian;
    this.settingTitleBar = settingTitleBar;
    this.skinFl = skinFl;
    this.skinTipTv = skinTipTv;
    this.tvLogout = tvLogout;
    this.tvdeletaccount = tvdeletaccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root has no parent layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws a NullPointerException at
   * addView. With a parent and false, the parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_mine_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout holding every listed id. The cast is the first step
   * here, so a root of another type fails with ClassCastException before any lookup runs.
   */
  @NonNull
  public static ActivityMineSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block and leaves id set to the view that could
    // not be found.
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.clear_fl;
      FrameLayout clearFl = ViewBindings.findChildViewById(rootView, id);
      if (clearFl == null) {
        break missingId;
      }

      id = R.id.clear_tip_tv;
      TextView clearTipTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTipTv == null) {
        break missingId;
      }

      id = R.id.icon_group_ll;
      LinearLayout iconGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (iconGroupLl == null) {
        break missingId;
      }

      id = R.id.llchangeicon;
      FrameLayout llchangeicon = ViewBindings.findChildViewById(rootView, id);
      if (llchangeicon == null) {
        break missingId;
      }

      id = R.id.message_read_sc;
      // The lookup is typed by the variable it is assigned to, so a view with this id that is not
      // a SwitchCompat throws ClassCastException rather than taking the missing-id path.
      SwitchCompat messageReadSc = ViewBindings.findChildViewById(rootView, id);
      if (messageReadSc == null) {
        break missingId;
      }

      id = R.id.msgReadTv;
      TextView msgReadTv = ViewBindings.findChildViewById(rootView, id);
      if (msgReadTv == null) {
        break missingId;
      }

      id = R.id.next_group_ll;
      LinearLayout nextGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (nextGroupLl == null) {
        break missingId;
      }

      id = R.id.notify_fl;
      FrameLayout notifyFl = ViewBindings.findChildViewById(rootView, id);
      if (notifyFl == null) {
        break missingId;
      }

      id = R.id.notify_message_ll;
      LinearLayout notifyMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (notifyMessageLl == null) {
        break missingId;
      }

      id = R.id.notify_tv;
      TextView notifyTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyTv == null) {
        break missingId;
      }

      id = R.id.play_mode_sc;
      SwitchCompat playModeSc = ViewBindings.findChildViewById(rootView, id);
      if (playModeSc == null) {
        break missingId;
      }

      id = R.id.play_mode_tv;
      TextView playModeTv = ViewBindings.findChildViewById(rootView, id);
      if (playModeTv == null) {
        break missingId;
      }

      id = R.id.sc_lockpwd;
      SwitchCompat scLockpwd = ViewBindings.findChildViewById(rootView, id);
      if (scLockpwd == null) {
        break missingId;
      }

      id = R.id.sc_qingshaonian;
      SwitchCompat scQingshaonian = ViewBindings.findChildViewById(rootView, id);
      if (scQingshaonian == null) {
        break missingId;
      }

      id = R.id.setting_title_bar;
      BackTitleBar settingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleBar == null) {
        break missingId;
      }

      id = R.id.skin_fl;
      FrameLayout skinFl = ViewBindings.findChildViewById(rootView, id);
      if (skinFl == null) {
        break missingId;
      }

      id = R.id.skin_tip_tv;
      TextView skinTipTv = ViewBindings.findChildViewById(rootView, id);
      if (skinTipTv == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvdeletaccount;
      TextView tvdeletaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvdeletaccount == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views, which is what lets every field be
      // marked NonNull.
      return new ActivityMineSettingBinding((ConstraintLayout) rootView, clRoot, clearFl,
          clearTipTv, iconGroupLl, llchangeicon, messageReadSc, msgReadTv, nextGroupLl, notifyFl,
          notifyMessageLl, notifyTv, playModeSc, playModeTv, scLockpwd, scQingshaonian,
          settingTitleBar, skinFl, skinTipTv, tvLogout, tvdeletaccount);
    }
    // If, say, clear_fl and clear_tip_tv are found but icon_group_ll is absent, id still equals
    // R.id.icon_group_ll here and the message ends with its resource name. Views after it are
    // never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
