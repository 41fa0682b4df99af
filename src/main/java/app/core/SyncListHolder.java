/*
 * Holder pairing a synchronized list with a separate value slot. Each list call is synchronized,
 * but iterating still needs a lock on the list, and value has no synchronization at all.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncListHolder {
    public final List list;
    public Object value;

    public SyncListHolder() {
        this.list = Collections.synchronizedList(new ArrayList());
        this.value = null;
    }
}
