/*
 * Builds comma-joined {"log":…} objects with no enclosing brackets. finish returns the bytes of
 * the joined text and resets both the buffer and the comma flag, so the next batch starts fresh.
 * If there were no updates, finish returns the bytes of an empty string.
 */
package app.core;

import org.json.JSONObject;

/**
 * Collects written chunks as comma-separated {"log":"…"} objects; finish drains them.
 */
public final class JsonLogBuffer extends ChunkCodec {
    
    public final StringBuilder buffer = new StringBuilder();
    public boolean first = true;
    
    public JsonLogBuffer(ChunkCodec config) {
        super(0, config);
        
    }
    
    @Override
    public final byte[] finish(byte[] data) {
        output = StringCodec.toBytes(buffer.toString());
        first = true;
        buffer.delete(0, buffer.length());
        return output;
    }
    
    @Override
    public final void update(byte[] data) {
        String text = StringCodec.fromBytes(data);
        if (first) {
            first = false;
        } else {
            buffer.append(",");
        }
        // JSONObject.quote escapes the text, so chunks a and b" give {"log":"a"},{"log":"b\""}.
        buffer.append("{\"log\":").append(JSONObject.quote(text)).append("}");
    }
}
