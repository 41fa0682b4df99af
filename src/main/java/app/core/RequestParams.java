/*
 * Base of request descriptions. Subclasses override the getters they need, and every optional
 * getter here returns null by default, so callers must handle null body, params, headers, extras
 * and labels.
 */
package app.core;

import java.util.Map;

/**
 * One HTTP request: where it goes, what it sends and how it may degrade.
 */
public abstract class RequestParams {
    public final int kind;
    public String url;
    public RequestMode mode;
    public boolean preferHttp2;
    public int httpVersion;
    /**
     * timeout starts at 15000, while effectiveTimeout is a separate field that starts at 0.
     */
    public int timeout = 15000;
    public DegradeStrategy degradeStrategy;
    public int effectiveTimeout;

    public RequestParams(int kind) {
        this.kind = kind;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Where the first, non-degraded send goes; none by default, so only the degraded send runs.
     */
    public String getFallbackUrl() {
        return null;
    }

    /**
     * The default null host means RequestConfig.isFallbackHost reports no fallback host.
     */
    public String getFallbackHost() {
        return null;
    }

    public void setHttpVersion(int version) {
        httpVersion = version;
    }

    public byte[] getBody() {
        return null;
    }

    public Map getParams() {
        return null;
    }

    public Map getHeaders() {
        return null;
    }

    public Map getExtras() {
        return null;
    }

    public String getLabel() {
        return null;
    }

    public String readLabel() {
        return null;
    }
}
