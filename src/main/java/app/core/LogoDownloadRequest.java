/*
 * Adapts a LogoRequest to the RequestExecutor interface so that a logo download can run as a
 * request. Only the label carries data, and getLabel and readLabel both return the wrapped
 * request's label.
 */
package app.core;

import java.util.Map;

/**
 * Wraps a LogoRequest and exposes only its label; extras and headers are not supported and return
 * null.
 */
public final class LogoDownloadRequest extends RequestExecutor {
    public final LogoRequest logoRequest;

    public LogoDownloadRequest(LogoRequest logoRequest) {
        this.logoRequest = logoRequest;
    }

    @Override
    public final
    /**
     * UNSUPPORT return null.
     */
    Map getExtras() {
        return null;
    }

    @Override
    public final String getLabel() {
        return this.readLabel();
    }

    @Override
    public final
    /**
     * UNSUPPORT return null.
     */
    Map getHeaders() {
        return null;
    }

    @Override
    public final String readLabel() {
        // A missing request gives a null label rather than an exception.
        if (logoRequest != null) {
            // The LogoRequest constructor stores its key as the label, so this returns that key
            // unless label was reassigned later.
            return (String) logoRequest.label;
        }
        return null;
    }
}
