package overlay;

import app.map.model.TileSource;

/**
 * Holds the tile source that an overlay's tiles come from.
 */
public final class LogoDownloader {
    public final TileSource source;

    public LogoDownloader(TileSource source) {
        this.source = source;
    }
}
