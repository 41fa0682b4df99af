// Stand-in for the search SDK's place (outside code): its name, address, point and distance from the search
// centre in metres.
package com.amap.api.services.core;

public class PoiItem {
  private final String title;
  private final String snippet;
  private final LatLonPoint latLonPoint;
  private final int distance;

  public PoiItem(String title, String snippet, LatLonPoint latLonPoint, int distance) {
    this.title = title;
    this.snippet = snippet;
    this.latLonPoint = latLonPoint;
    this.distance = distance;
  }

  public String getTitle() {
    return title;
  }

  public String getSnippet() {
    return snippet;
  }

  public LatLonPoint getLatLonPoint() {
    return latLonPoint;
  }

  public int getDistance() {
    return distance;
  }
}
