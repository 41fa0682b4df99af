package app.interceptor;

import android.app.Activity;

/**
 * The page an H5 payment runs in: its activity, its url and the interceptor method that opened it.
 */
public final class UrlInterceptor {
    public final Activity activity;
    public final String url;
    public final String method;

    public UrlInterceptor(Activity activity, String url, String method) {
        this.activity = activity;
        this.url = url;
        this.method = method;
    }
}
