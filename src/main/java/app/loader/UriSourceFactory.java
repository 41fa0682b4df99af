package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface UriSourceFactory {
    e_2 createFetcher(Uri uri);
}
