// Stand-in for the map SDK's map view (outside code; the engine is a renderer): an empty view over its map.
package com.amap.api.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
  private final AMap map = new AMap();

  public MapView(Context context) {
    super(context);
  }

  public AMap getMap() {
    return map;
  }
}
