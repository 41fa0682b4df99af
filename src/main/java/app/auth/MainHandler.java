/*
 * A Handler bound to a given looper or to the calling thread's looper; the kind argument is not
 * stored.
 */
package app.auth;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public static MainHandler instance;
    public String tag;

    public MainHandler(int kind) {
        // Looper.myLooper is null on a thread without a looper, so this constructor needs a thread
        // that has one.
        super(Looper.myLooper());
    }

    public MainHandler(Looper looper, int kind) {
        super(looper);
    }

    public MainHandler(Looper looper) {
        super(looper);
    }
}
