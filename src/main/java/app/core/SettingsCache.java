package app.core;

import android.content.Context;

/**
 * The settings flag held in memory, and the context it was loaded in.
 */
public final class SettingsCache {
    public final int kind;
    public boolean flag;
    public Context context;

    public SettingsCache(int kind, int flag) {
        this.kind = kind;
        this.flag = flag != 0;
    }

    public void load(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isEnabled() {
        return flag;
    }
}
