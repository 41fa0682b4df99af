package app.engine;

/**
 * What the map engine calls back into: the map delegate.
 */
public interface EngineCallback {
}
