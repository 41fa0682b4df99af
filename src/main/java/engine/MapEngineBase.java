package engine;

/**
 * The base of the native map engine.
 */
public abstract class MapEngineBase {
}
