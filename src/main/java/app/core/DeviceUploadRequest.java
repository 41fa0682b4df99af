/*
 * Request to a fixed device upload endpoint. Body and params are whatever the caller sets, and it
 * sends no headers.
 */
package app.core;

import java.util.Map;

public final class DeviceUploadRequest extends RequestParams {
    public Map params;

    public byte[] body;

    @Override
    public final byte[] getBody() {
        return body;
    }

    @Override
    public final Map getParams() {
        return params;
    }

    @Override
    public final Map getHeaders() {
        return null;
    }

    @Override
    public final String getUrl() {
        return "https://adiu.amap.com/ws/device/adius";
    }

    /**
     * The kind goes straight to RequestParams.
     */
    public DeviceUploadRequest(final int kind) {
        super(kind);
    }
}
