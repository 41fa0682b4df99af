package app.listener;

import com.amap.api.maps.model.LatLng;

/**
 * Hears a long press on the map; its class keys the map's long-press listeners.
 */
public interface MapListenerKey {
    void onMapLongClick(LatLng point);
}
