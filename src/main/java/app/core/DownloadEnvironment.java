/*
 * Single entry point that runs RequestConfig.init before downloads.
 */
package app.core;

public final class DownloadEnvironment {
    /**
     * Puts the request settings in place before a download.
     */
    public static void prepare() {
        RequestConfig.init();
    }
}
