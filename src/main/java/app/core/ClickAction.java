/*
 * One-tap zoom action whose type is fixed at construction, while value stays mutable.
 */
package app.core;

import app.model.MapAction;

/**
 * A zoom by one tap: a zoom-in sets scale, a zoom-out sets value.
 */
public final class ClickAction extends MapAction {
    public final int type;
    public float value;

    public ClickAction(int type) {
        this.type = type;
    }
}
