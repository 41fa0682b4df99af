/*
 * Runs the privacy upload again with pendingSync true, the saved time as the old time, and an
 * empty state object.
 */
package app.auth;

import android.content.Context;

import org.json.JSONObject;

/**
 * Uploads the privacy states again when an earlier upload is still pending.
 */
public final class PrivacyResetTask extends PrivacyUpdateTask {
    public PrivacyResetTask(Context context, int kind) {
        // AppInfo.savedTime is read when the task is built, not when it runs.
        super(true, context, AppInfo.savedTime, new JSONObject());
    }
}
