package app.core;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One log entry of an SDK module, uploaded as JSON.
 */
public final class SdkLog implements ResultCallback {
    public final Context context;
    public final String module;
    public final String version;
    public final String type;
    public String content;

    public SdkLog(Context context, String module, String version, String type) throws RequestException {
        if (context == null || TextUtils.isEmpty(module) || TextUtils.isEmpty(type)) {
            throw new RequestException("sdk log info is empty");
        }
        this.context = context;
        this.module = module;
        this.version = version;
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] toUpload() {
        try {
            return Strings.stringToBytes(new JSONObject().put("type", type).put("module", module)
                    .put("version", version).put("content", content).toString());
        } catch (JSONException e) {
            return new byte[0];
        }
    }
}
