package app.core;

import app.auth.PrivacyStore;

/**
 * Saves a value to the privacy store off the main thread.
 */
public final class SaveThread extends Thread {
    public final String data;
    public final int flags;
    public final int kind;
    public final PrivacyStore store;

    public SaveThread(String data, int flags, int kind, PrivacyStore store) {
        this.data = data;
        this.flags = flags;
        this.kind = kind;
        this.store = store;
    }

    @Override
    public void run() {
        store.save(data, flags);
    }
}
