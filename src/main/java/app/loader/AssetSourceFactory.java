/*
 * Makes a Glide stream fetcher for one asset path, read through the given asset manager.
 */
package app.loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.StreamAssetPathFetcher;

public interface AssetSourceFactory {
    StreamAssetPathFetcher createAssetFetcher(AssetManager assets, String path);
}
