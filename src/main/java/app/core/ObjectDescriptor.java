package app.core;

import java.util.Map;

/**
 * Wraps a LogoRequest and exposes only its label; extras and headers are not supported and return
 * null.
 */
public final class ObjectDescriptor extends RequestExecutor {
    public final LogoRequest data;

    public ObjectDescriptor(LogoRequest logoRequest) {
        this.data = logoRequest;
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
        if (data != null) {
            return (String) data.label;
        }
        return null;
    }
}
