// Stand-in for the map SDK's marker options (outside code): the fields the map internals use.
package com.amap.api.maps.model;

public class MarkerOptions extends BaseOptions {
  /** position */
  public LatLng c;
  /** draggable */
  public boolean i;
  /** icons */
  public Object o;
  /** screen position, used while w is set */
  public int u;
  public int v;
  public boolean w;
  /** rotation */
  public float B;
  /** the options' change listener */
  public Object D = new Object();

  /** Marks the position changed. */
  public void l() {
  }
}
