// Stand-in for the map SDK's camera position (outside code): the point at the centre of the map.
package com.amap.api.maps.model;

/**
 * Holds only the target, while the SDK's CameraPosition also carries zoom, tilt and bearing.
 */
public class CameraPosition {
  public final LatLng target;

  public CameraPosition(LatLng target) {
    this.target = target;
  }
}
