/*
 * Makes a Glide data fetcher for a single uri.
 */
package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriSourceFactory {
    DataFetcher createFetcher(Uri uri);
}
