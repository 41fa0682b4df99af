package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Fetches a custom style file; lastModified asks the server to skip an unchanged one.
 */
public final class StyleRequest extends RequestExecutor {
    public String lastModified;

    public StyleRequest(String url) {
        this.url = url;
    }

    @Override
    public Map getHeaders() {
        return lastModified == null ? null : Collections.singletonMap("If-Modified-Since", lastModified);
    }

    /**
     * The style bytes (null when unchanged or empty) and their Last-Modified, or null on failure.
     */
    public Object getResponse() {
        try {
            CachedResult result = fetchResponse();
            if (result == null) {
                return null;
            }
            StyleResponse response = new StyleResponse();
            response.bytes = result.data != null && result.data.length > 0 ? result.data : null;
            if (result.headers != null) {
                for (Map.Entry<String, List<String>> header : result.headers.entrySet()) {
                    if ("Last-Modified".equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                        response.lastModified = header.getValue().get(0);
                    }
                }
            }
            return response;
        } catch (RequestException e) {
            Logger.logError("StyleRequest", "getResponse", e);
            return null;
        }
    }
}
