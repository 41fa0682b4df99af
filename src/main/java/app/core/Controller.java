/*
 * Mutable view-controller state that callers see through the ControllerHandle type.
 */
package app.core;

import android.os.Handler;

import app.bridge.ControllerHandle;

/**
 * The paused and visible flags of a view controller; changes are announced on its handler.
 */
public class Controller implements ControllerHandle {
    public boolean paused;
    public boolean visible;
    public Handler handler;
}
