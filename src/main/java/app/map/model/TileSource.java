package app.map.model;

/**
 * The source of an overlay's tiles.
 */
public interface TileSource {
}
