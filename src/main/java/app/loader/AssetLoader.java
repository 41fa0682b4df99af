/*
 * Holds the asset manager and the factory that asset fetchers come from, both fixed at
 * construction and exposed as final fields.
 */
package app.loader;

import android.content.res.AssetManager;

/**
 * Loads assets by path through the fetchers its factory makes.
 */
public final class AssetLoader implements Loader {
    public final AssetManager assets;
    public final AssetSourceFactory factory;

    public AssetLoader(AssetManager assets, AssetSourceFactory factory) {
        this.assets = assets;
        this.factory = factory;
    }
}
