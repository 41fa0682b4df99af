// Stand-in for the map SDK's circle options (outside code): centre and radius in metres.
package com.amap.api.maps.model;

public class CircleOptions extends BaseOptions {
  public LatLng center;
  public double radius;
}
