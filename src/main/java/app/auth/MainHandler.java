package app.auth;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public String tag;

    public MainHandler(Looper looper) {
        super(looper);
    }
}
