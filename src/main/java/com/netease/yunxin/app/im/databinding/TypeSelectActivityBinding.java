/*
 * Binds the type_select_activity layout, whose LinearLayout root is also exposed as the llyRoot
 * field next to a RoundFrameLayout, a RadioGroup and a BackTitleBar. The inflate overloads inflate
 * the layout and pass the root to bind. bind takes the root directly, then looks up the three
 * children in order and throws on the first one missing. rootView and llyRoot refer to the same
 * object.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

public final class TypeSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind fills both from one cast of the root; a change made
   * through either one affects the single root layout.
   */
  @NonNull
  public final LinearLayout llyRoot;

  @NonNull
  public final RoundFrameLayout rfLayout;

  @NonNull
  public final RadioGroup typeRadioGroup;

  @NonNull
  public final BackTitleBar typeSelectTitleBar;

  private TypeSelectActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llyRoot,
      @NonNull RoundFrameLayout rfLayout, @NonNull RadioGroup typeRadioGroup,
      @NonNull BackTitleBar typeSelectTitleBar) {
    this.rootView = rootView;
    this.llyRoot = llyRoot;
    this.rfLayout = rfLayout;
    this.typeRadioGroup = typeRadioGroup;
    this.typeSelectTitleBar = typeSelectTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens below, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.type_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeSelectActivityBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is taken by a cast, not a lookup, because findChildViewById searches only beneath
      // rootView and cannot return the root itself. This cast runs before any child check, so a
      // root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout llyRoot = (LinearLayout) rootView;

      id = R.id.rfLayout;
      RoundFrameLayout rfLayout = ViewBindings.findChildViewById(rootView, id);
      if (rfLayout == null) {
        break missingId;
      }

      id = R.id.type_radio_group;
      RadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      id = R.id.type_select_title_bar;
      BackTitleBar typeSelectTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectTitleBar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llyRoot.
      return new TypeSelectActivityBinding((LinearLayout) rootView, llyRoot, rfLayout,
          typeRadioGroup, typeSelectTitleBar);
    }
    // Only rfLayout, type_radio_group or type_select_title_bar can be named here, because llyRoot
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
