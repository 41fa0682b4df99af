// Stand-in for the chat kit's location message content (outside code): a place with its distance in metres
// from the map centre; the location page hands the chosen one back in its result.
package com.netease.yunxin.kit.chatkit.map;

import java.io.Serializable;

public class ChatLocationBean implements Serializable {
  private final String title;
  private final String address;
  private final double lat;
  private final double lng;
  private final int distance;

  public ChatLocationBean(String title, String address, double lat, double lng, int distance) {
    this.title = title;
    this.address = address;
    this.lat = lat;
    this.lng = lng;
    this.distance = distance;
  }

  public String getTitle() {
    return title;
  }

  public String getAddress() {
    return address;
  }

  public double getLat() {
    return lat;
  }

  public double getLng() {
    return lng;
  }

  public int getDistance() {
    return distance;
  }
}
