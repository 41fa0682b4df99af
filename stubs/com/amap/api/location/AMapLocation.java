// Stand-in for the location SDK's location (outside code).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
  public AMapLocation(Location location) {
    super(location);
  }
}
