/*
 * Downloads a custom map style and applies it through the callback. The stored last-modified value
 * for the config is attached to the request before fetching. A body that parses as JSON is neither
 * applied nor recorded. Otherwise the bytes go to applyStyle and the response's new last-modified
 * value is saved in "amap_style_config". The event log and onStyleLoaded run after every fetch,
 * even when request is null or nothing was applied. Any throwable is logged and printed, not
 * rethrown.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.engine.EngineCallback;
import app.support.Base64Codec;

public final class CustomStyleTask extends BaseTask {
    public Context context;
    public EngineCallback callback;
    public StyleRequest request;
    public String configName;

    @Override
    public final void doWork() {
        StyleResponse response;
        try {
            if (this.request != null) {
                // Appending a null String adds the text "null": configName "dark" gives
                // "darknull". So cfgName is never null, and the null checks on it below always
                // pass.
                String cfgName = this.configName + ((String) null);
                String lastModified = this.getLastModified(cfgName);
                if (lastModified != null) {
                    this.request.lastModified = lastModified;
                }
                // The cast is inside the outer try, so a response of another type ends up logged
                // as an error.
                response = (StyleResponse) this.request.getResponse();
                if (response != null && response.bytes != null) {
                    JSONObject json;
                    try {
                        // Decoded with the platform default charset; the result is only tested for
                        // whether it parses as JSON.
                        json = new JSONObject(new String(response.bytes));
                    } catch (JSONException ignored) {
                        json = null;
                    }

                    // A body that is not JSON is the style data itself
                    if (json == null) {
                        if (this.callback != null) {
                            ((MapDelegate) this.callback).applyStyle(response.bytes, ((MapDelegate) this.callback).styleOptions.enabled, false);
                        }
                        // A null value skips the save, so the next request sends the earlier
                        // stored timestamp again.
                        String newModified = response.lastModified;
                        if (cfgName != null && newModified != null) {
                            Base64Codec.putString(this.context, "amap_style_config", "lastModified" + cfgName, newModified);
                        }
                    }
                }
            }

            // Reached whether or not a style was applied, so listeners learn the attempt finished
            // even when the body was JSON.
            Logger.logEvent(this.context, Environment.current());
            if (this.callback != null) {
                ((MapDelegate) this.callback).onStyleLoaded();
            }
        } catch (Throwable t) {
            Logger.logError("CustomStyleTask", "download customStyle", t);
            t.printStackTrace();
        }

    }

    /**
     * Reads the stored last-modified text for a config name; returns null for a null name, a
     * missing key or an empty value.
     */
    public final String getLastModified(final String name) {
        if (name == null) {
            return null;
        } else {
            Context context = this.context;
            String key = "lastModified" + name;
            // Always "String", so only the getString branch runs with the shown code.
            String typeName = "".getClass().getSimpleName();
            SharedPreferences prefs = context.getSharedPreferences("amap_style_config", Context.MODE_PRIVATE);
            Object value;
            if ("String".equals(typeName)) {
                value = prefs.getString(key, "");
            } else if ("Integer".equals(typeName)) {
                value = prefs.getInt(key, (Integer) (Object) "");
            } else if ("Boolean".equals(typeName)) {
                value = prefs.getBoolean(key, (Boolean) (Object) "");
            } else if ("Float".equals(typeName)) {
                value = prefs.getFloat(key, (Float) (Object) "");
            } else if ("Long".equals(typeName)) {
                value = prefs.getLong(key, (Long) (Object) "");
            } else {
                value = null;
            }

            // A missing key makes getString hand back the same "" default object, which this
            // identity test turns into null.
            return value instanceof String && value != "" ? value.toString() : null;
        }
    }
}
