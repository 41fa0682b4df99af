package app.map.model;

/**
 * A tile source that a tile overlay is built with.
 */
public interface TileProvider extends TileSource {
}
