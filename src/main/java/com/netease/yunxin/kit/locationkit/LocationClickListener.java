package com.netease.yunxin.kit.locationkit;

import android.view.View;

/**
 * Routes a click to one of the activity's static handlers chosen by action; any action outside 0
 * to 3 goes to onNavigationClick.
 */
public final class LocationClickListener implements View.OnClickListener {

  public final int action;
  public final LocationPageActivity activity;

  public LocationClickListener(LocationPageActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        LocationPageActivity.onCloseClick(activity, view);
        break;
      case 1:
        LocationPageActivity.onSendClick(activity, view);
        break;
      case 2:
        LocationPageActivity.onMyLocationClick(activity, view);
        break;
      case 3:
        LocationPageActivity.onSearchCancelClick(activity, view);
        break;
      default:
        LocationPageActivity.onNavigationClick(activity, view);
    }
  }
}
