package app.core;

/**
 * The base of the gesture listeners the map's detectors report to.
 */
public abstract class GestureListener {
}
