// Stand-in for the chat kit's map listener (outside code): hears where the map centre comes to rest.
package com.netease.yunxin.kit.chatkit.map;

public interface ILocationListener {
  void onScreenLocationChange(double lat, double lng);
}
