/*
 * Walks the JSON one segment at a time, stopping with the fallback at the first missing key or
 * non-object.
 */
package app.settings;

import org.json.JSONObject;

/**
 * Reads string settings from a JSON config by path, such as "/code/code1".
 */
public class SettingsReader {
    public final JSONObject root;

    public SettingsReader(JSONObject root) {
        this.root = root;
    }

    public String getString(String path, String fallback) {
        Object node = root;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                // Empty segments are skipped, so "/a//b/" reads a then b, and an empty path ends
                // at the root object, which gives the fallback.
                continue;
            }
            if (!(node instanceof JSONObject) || !((JSONObject) node).has(part)) {
                return fallback;
            }
            node = ((JSONObject) node).opt(part);
        }
        // A number or JSON null at the end gives the fallback; nothing is converted to text.
        return node instanceof String ? (String) node : fallback;
    }
}
