package app.core;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

import app.secure.ApdidManager;

/**
 * Uploads logs to the log server: mode 2 a list of entries (as a JSON array of strings), mode 1
 * one callback's bytes.
 */
public final class UploadTask extends RequestParams implements Runnable {
    public static final String LOG_HOST = "maplog.example";
    public final Context context;
    public ArrayList list;
    public ResultCallback callback;

    public UploadTask(Context context, int mode) {
        super(mode);
        this.context = context;
    }

    @Override
    public String getUrl() {
        return "http://" + LOG_HOST + "/log/upload";
    }

    @Override
    public byte[] getBody() {
        if (kind == 1) {
            return callback.toUpload();
        }
        JSONArray entries = new JSONArray();
        for (Object entry : list) {
            entries.put(String.valueOf(entry));
        }
        return Strings.stringToBytes(entries.toString());
    }

    @Override
    public void run() {
        try {
            ApdidManager.sendRequest(this);
        } catch (RequestException e) {
            Logger.logError("UploadTask", "upload", e);
        }
    }
}
