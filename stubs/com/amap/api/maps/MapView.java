// Stand-in for the map SDK's map view (outside code; the engine is a renderer): an empty view that hands
// its size and touches to the map's delegate; the engine hears network changes through its receiver.
package com.amap.api.maps;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.core.MapDelegate;
import app.core.EventReceiver;

/**
 * It is set up entirely in its constructor and has no onCreate, onResume, onPause or onDestroy,
 * while the SDK's MapView has these for the host to call.
 */
public class MapView extends FrameLayout {
  private final MapDelegate delegate;
  private final AMap map;

  public MapView(Context context) {
    super(context);
    delegate = new MapDelegate(context);
    map = new AMap(delegate);
    context.registerReceiver(new EventReceiver(delegate.engine), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  public AMap getMap() {
    return map;
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    delegate.setSize(width, height);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return delegate.onTouchEvent(event);
  }
}
