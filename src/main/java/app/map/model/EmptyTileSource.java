/*
 * A TileProvider implementation that declares no members of its own.
 */
package app.map.model;

public final class EmptyTileSource implements TileProvider {
}
