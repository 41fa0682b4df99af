/*
 * Chain step that passes once a given interval has elapsed since the time last stored under a
 * preferences key. reset records the current time both in memory and in private SharedPreferences.
 * checkSelf reloads that time when the in-memory value is zero, so the interval carries over to a
 * new instance.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class PrefTimeCondition extends ChainedStep {
    public long lastTime;
    public final int intervalMs;
    public final Context context;
    public final String key;

    public PrefTimeCondition(Context context, int intervalMs, String key, ChainedStep parent) {
        super(parent);
        this.intervalMs = intervalMs;
        this.key = key;
        this.context = context;
    }

    @Override
    public final void reset() {
        super.reset();
        // One timestamp is stored both in lastTime and, as a string, in preferences. apply writes
        // asynchronously, so the stored copy can briefly trail the in-memory one.
        long now = this.lastTime = System.currentTimeMillis();
        Context context = this.context;
        String value = String.valueOf(now);
        String key = this.key;
        SharedPreferences.Editor editor = context.getSharedPreferences("", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    @Override
    public final boolean checkSelf() {
        // Zero means not yet loaded. If nothing is stored either, lastTime stays zero and the
        // check passes. With intervalMs 60000, a lastTime of 1000 and a current time of 61000, the
        // difference is 60000 and the check passes.
        if (this.lastTime == 0L) {
            String key = this.key;
            Context context = this.context;
                String string = context.getSharedPreferences("", Context.MODE_PRIVATE).getString(key, "");
            this.lastTime = !TextUtils.isEmpty(string) ? Long.parseLong(string) : 0L;
        }
        return System.currentTimeMillis() - this.lastTime >= this.intervalMs;
    }
}
