/*
 * Links a gesture detector to its GestureState owner and carries the GestureInfo that each pan
 * phase updates.
 */
package app.core;

public final class MapGestureListener extends GestureListener {
    
    public final gesture.GestureInfo gestureInfo;
    public final app.core.GestureState owner;
    
    public MapGestureListener(app.core.GestureState owner) {
        this.owner = owner;
        // Each listener builds its own GestureInfo, starting at phase 1.
        gestureInfo = new gesture.GestureInfo(1);
    }
}
