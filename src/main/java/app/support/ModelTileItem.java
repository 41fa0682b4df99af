package app.support;

/**
 * One model of a 3D model tile overlay.
 */
public final class ModelTileItem {
}
