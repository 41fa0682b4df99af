package app.loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.k_2;

public interface AssetSourceFactory {
    k_2 createAssetFetcher(AssetManager assets, String path);
}
