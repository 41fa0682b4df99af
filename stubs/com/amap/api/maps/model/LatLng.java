// Stand-in for the map SDK's geographic point (outside code).
package com.amap.api.maps.model;

public class LatLng {
  public final double latitude;
  public final double longitude;
  /** the latitude and longitude under the names the map internals read */
  public final double a;
  public final double b;

  public LatLng(double latitude, double longitude) {
    this(latitude, longitude, true);
  }

  /** With check set, the latitude is held to [-90, 90] and the longitude wrapped into [-180, 180). */
  public LatLng(double latitude, double longitude, boolean check) {
    if (check) {
      latitude = Math.max(-90, Math.min(90, latitude));
      if (longitude < -180 || longitude >= 180) {
        longitude = ((longitude + 180) % 360 + 360) % 360 - 180;
      }
    }
    this.latitude = a = latitude;
    this.longitude = b = longitude;
  }
}
