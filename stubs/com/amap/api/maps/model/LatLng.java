// Stand-in for the map SDK's geographic point (outside code): data only, parcelled through the project's creator.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.model.LatLngCreator;

public class LatLng implements Parcelable {
  public static final Parcelable.Creator CREATOR = new LatLngCreator();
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

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(longitude);
    dest.writeDouble(latitude);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
