/*
 * The source is fixed at construction and not checked for null.
 */
package overlay;

import app.map.model.TileSource;

/**
 * Holds the tile source that an overlay's tiles come from.
 */
public final class TileSourceHolder {
    public final TileSource source;

    public TileSourceHolder(TileSource source) {
        this.source = source;
    }
}
