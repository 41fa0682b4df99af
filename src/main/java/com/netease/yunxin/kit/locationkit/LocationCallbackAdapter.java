package com.netease.yunxin.kit.locationkit;

import com.netease.yunxin.kit.chatkit.map.ChatLocationBean;
import com.netease.yunxin.kit.chatkit.map.ILocationListener;

/**
 * One class serves both callbacks, so target's type must match the one used: PageMapImpl for
 * screen changes, LocationSearchWatcher for selections; otherwise the cast throws
 * ClassCastException.
 */
public final class LocationCallbackAdapter
    implements ILocationListener, SearchLocationAdapter.OnLocationSelected {

  public final Object target;

  public LocationCallbackAdapter(Object target) {
    this.target = target;
  }

  @Override
  public final void onScreenLocationChange(double lat, double lng) {
    PageMapImpl.handleScreenLocationChange((PageMapImpl) target, lat, lng);
  }

  @Override
  public final void onSelected(ChatLocationBean bean) {
    LocationSearchWatcher.handleLocationSelected((LocationSearchWatcher) target, bean);
  }
}
