// Stand-in for the map SDK's map view (outside code; the engine is a renderer): an empty view that hands
// its size and touches to the map's delegate.
package com.amap.api.maps;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.core.EngineOverlay;

public class MapView extends FrameLayout {
  private final EngineOverlay delegate;
  private final AMap map;

  public MapView(Context context) {
    super(context);
    delegate = new EngineOverlay(context);
    map = new AMap(delegate);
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
