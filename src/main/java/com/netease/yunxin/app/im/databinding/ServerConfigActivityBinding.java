/*
 * Binds the server_config_activity layout: two radio buttons, their radio group and a BackTitleBar
 * under a LinearLayout root. The inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the four ids in the order of the fields and either returns a filled binding or
 * throws on the first id it cannot find. The binding only holds references; it reads no checked
 * state and sets no listeners.
 */
package com.netease.yunxin.app.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ServerConfigActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton serverChinaConfig;

  @NonNull
  public final RadioButton serverOverseaConfig;

  /**
   * bind checks only that each radio id is found somewhere under the root. It does not check that
   * the two buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup serverRadioGroup;

  /**
   * A BackTitleBar from the kit's common widgets; the lookup must yield that type or a subclass.
   */
  @NonNull
  public final BackTitleBar typeSelectTitleBar;

  /**
   * Private, so only bind creates instances, after all four views are found.
   */
  private ServerConfigActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton serverChinaConfig, @NonNull RadioButton serverOverseaConfig,
      @NonNull RadioGroup serverRadioGroup, @NonNull BackTitleBar typeSelectTitleBar) {
    this.rootView = rootView;
    this.serverChinaConfig = serverChinaConfig;
    this.serverOverseaConfig = serverOverseaConfig;
    this.serverRadioGroup = serverRadioGroup;
    this.typeSelectTitleBar = typeSelectTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params. Attaching is done by hand so that
    // bind gets the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.server_config_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerConfigActivityBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order. For example, if both server_radio_group and
    // type_select_title_bar are absent, id still holds server_radio_group at the break, and that
    // is the name reported.
    missingId: {
      id = R.id.server_china_config;
      RadioButton serverChinaConfig = ViewBindings.findChildViewById(rootView, id);
      if (serverChinaConfig == null) {
        break missingId;
      }

      id = R.id.server_oversea_config;
      RadioButton serverOverseaConfig = ViewBindings.findChildViewById(rootView, id);
      if (serverOverseaConfig == null) {
        break missingId;
      }

      id = R.id.server_radio_group;
      RadioGroup serverRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (serverRadioGroup == null) {
        break missingId;
      }

      id = R.id.type_select_title_bar;
      BackTitleBar typeSelectTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectTitleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws a ClassCastException here.
      return new ServerConfigActivityBinding((LinearLayout) rootView, serverChinaConfig,
          serverOverseaConfig, serverRadioGroup, typeSelectTitleBar);
    }
    // getResourceName expands the stored id into its package-qualified name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
