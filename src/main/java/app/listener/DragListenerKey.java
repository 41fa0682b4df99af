package app.listener;

import app.map.model.MarkerHolder;

/**
 * Hears a marker's drag start; its class keys the map's marker drag listeners.
 */
public interface DragListenerKey {
    void onMarkerDragStart(MarkerHolder marker);
}
