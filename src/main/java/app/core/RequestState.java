/*
 * Mutable holder of a payload, key, JSON and a timestamp that starts at 0.
 */
package app.core;

import org.json.JSONObject;

public final class RequestState {
    public Object payload;

    public long timestamp = 0;
    public String key;
    public JSONObject json;
}
