/*
 * Wraps the context a worker runs with; the reference never changes.
 */
package app.core;

import android.content.Context;

public final class ApsWorker {
    public final Context context;

    public ApsWorker(Context context) {
        this.context = context;
    }
}
