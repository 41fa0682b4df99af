// Stand-in for the map SDK's map controller (outside code; the engine is a renderer): it keeps the camera in
// memory and tells the listener where each move comes to rest.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class AMap {
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0));
  private OnCameraChangeListener cameraChangeListener;

  public interface OnCameraChangeListener {
    void onCameraChangeFinish(CameraPosition position);
  }

  public void setOnCameraChangeListener(OnCameraChangeListener listener) {
    cameraChangeListener = listener;
  }

  /** A pan or a jump: the camera moves at once, then the listener hears where it rests. */
  public void moveCamera(CameraUpdate update) {
    cameraPosition = update.position;
    if (cameraChangeListener != null) {
      cameraChangeListener.onCameraChangeFinish(cameraPosition);
    }
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }
}
