package app.core;

import app.engine.EngineCallback;

/**
 * The gesture owner: the engine it drives and the touch state shared by its detectors.
 */
public class GestureState {
    public EngineCallback engine;
    public int touchCount;
    public int tiltCount;
    public boolean tilting;
    public boolean hoverActive;
}
