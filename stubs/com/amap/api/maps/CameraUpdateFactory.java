// Stand-in for the map SDK's camera moves (outside code).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
  public static CameraUpdate newLatLng(LatLng target) {
    return new CameraUpdate(new CameraPosition(target));
  }
}
