/*
 * Holds what a single logo download needs. The url, name and md5 are fixed at construction, while
 * the label (initially the key) and params can be set later.
 */
package app.core;

import app.storage.LogoParams;

/**
 * One logo file to download: where from, its file name, its expected md5 and its key.
 */
public final class LogoRequest {
    public final String url;
    public final String name;
    public final String md5;
    public Object label;
    public LogoParams params;

    public LogoRequest(String url, String name, String md5, String key) {
        this.url = url;
        this.name = name;
        this.md5 = md5;
        this.label = key;
    }
}
