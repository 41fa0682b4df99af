/*
 * Wraps an AMap MapView for the location page: it builds the view, reports the target point of
 * each camera change to a listener, and moves the camera to a given point.
 */
package com.netease.yunxin.kit.locationkit;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.netease.yunxin.kit.chatkit.map.ILocationListener;

/** The map of the location page: its view, its camera, and where its centre comes to rest. */
public class ChatMapWrapper {
  final MapView mapView;
  private final AMap map;

  public ChatMapWrapper(Context context) {
    mapView = new MapView(context);
    map = mapView.getMap();
  }

  public void setLocationListener(ILocationListener listener) {
    // Each camera change reports the target of the new camera position, latitude first and then
    // longitude.
    map.setOnCameraChangeListener(
        position -> listener.onScreenLocationChange(position.target.latitude, position.target.longitude));
  }

  public void moveTo(double lat, double lng) {
    // newLatLng changes only the camera target, so the zoom level stays as it was; moveCamera
    // moves there without animation.
    map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
  }
}
