/*
 * Runnable that posts a privacy state JSON, with oldTime and pendingSync added, as the body of a
 * one-off request.
 */
package app.auth;

import android.content.Context;

import org.json.JSONObject;

import app.core.HttpExecutor;
import app.core.RequestParams;

/**
 * Uploads the app's privacy states after they changed.
 */
public class PrivacyUpdateTask implements Runnable {
    public static final String URL = "http://apiinit.amap.com/v3/privacy/update";
    public final boolean pendingSync;
    public final Context context;
    public final long oldTime;
    public final JSONObject state;

    public PrivacyUpdateTask(boolean pendingSync, Context context, long oldTime, JSONObject state) {
        this.pendingSync = pendingSync;
        this.context = context;
        this.oldTime = oldTime;
        this.state = state;
    }

    @Override
    public void run() {
        try {
            // put changes the given object, so the caller's JSONObject also gains these two keys.
            state.put("oldTime", oldTime).put("pendingSync", pendingSync);
            // The UTF-8 body is fixed before the request is built, and the anonymous subclass
            // returns that same array on every call.
            final byte[] body = state.toString().getBytes("UTF-8");
            RequestParams request = new RequestParams(1) {
                @Override
                public byte[] getBody() {
                    return body;
                }
            };
            request.url = URL;
            request.effectiveTimeout = request.timeout;
            // The response is not read. Any failure from building or sending is caught and logged,
            // so run returns normally and nothing here retries.
            new HttpExecutor().execute(request);
        } catch (Exception e) {
            Logger.error("PrivacyUpdateTask", "run", e);
        }
    }
}
