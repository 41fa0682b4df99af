// Stand-in for the map SDK's map controller (outside code; the engine is a renderer): it hands camera moves
// and the camera listener to the map's delegate, which tells the listener where each move comes to rest.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

import app.core.MapDelegate;

public class AMap {
  private final MapDelegate delegate;

  /**
   * Only onCameraChangeFinish is declared here, while the SDK's listener also has onCameraChange,
   * which is called as the camera moves.
   */
  public interface OnCameraChangeListener {
    void onCameraChangeFinish(CameraPosition position);
  }

  AMap(MapDelegate delegate) {
    this.delegate = delegate;
  }

  public void setOnCameraChangeListener(OnCameraChangeListener listener) {
    delegate.cameraChangeListener = listener;
  }

  /** A pan or a jump: the camera moves at once, then the listener hears where it rests. */
  public void moveCamera(CameraUpdate update) {
    delegate.moveCamera(update.position.target);
  }
}
