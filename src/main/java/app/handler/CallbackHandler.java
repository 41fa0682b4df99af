package app.handler;

import android.os.Handler;
import android.os.Looper;

import app.auth.PrivacyStore;

public final class CallbackHandler extends Handler {
    public final PrivacyStore store;

    public CallbackHandler(Looper looper, PrivacyStore store) {
        super(looper);
        this.store = store;
    }

    public CallbackHandler(PrivacyStore store) {
        this.store = store;
    }
}
