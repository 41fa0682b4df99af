// Stand-in for the map SDK's overlay options base (outside code).
package com.amap.api.maps.model;

public abstract class BaseOptions {
}
