/*
 * Pools bitmaps in lists keyed by size and config, with an access-ordered map deciding which group
 * is evicted first.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.bitmap.BitmapKey;

/**
 * Bitmaps grouped by key. A get moves its group to the recent end; removeLast takes a bitmap from
 * the least recently used group.
 */
public final class GroupedMap {
    public final int kind;
    /**
     * The true flag makes iteration run from least to most recently accessed key; get and put both
     * count as access.
     */
    private final LinkedHashMap<BitmapKey, ArrayList<Bitmap>> groups = new LinkedHashMap<>(16, 0.75f, true);

    public GroupedMap(int kind) {
        this.kind = kind;
    }

    public void put(BitmapKey key, Bitmap bitmap) {
        ArrayList<Bitmap> group = groups.get(key);
        if (group == null) {
            group = new ArrayList<>();
            groups.put(key, group);
        }
        // Duplicates are allowed, so a bitmap added twice appears twice in its list.
        group.add(bitmap);
    }

    public Object get(BitmapKey key) {
        ArrayList<Bitmap> group = groups.get(key);
        // Takes the newest bitmap of the group; a group emptied here stays in the map until
        // removeLast passes it.
        return group == null || group.isEmpty() ? null : group.remove(group.size() - 1);
    }

    public Object removeLast() {
        // Walks from the least recently used group and drops empty groups on the way. For example,
        // with A empty and B holding two bitmaps, it returns B's last bitmap and removes A.
        for (Iterator<ArrayList<Bitmap>> it = groups.values().iterator(); it.hasNext(); ) {
            ArrayList<Bitmap> group = it.next();
            if (!group.isEmpty()) {
                Bitmap bitmap = group.remove(group.size() - 1);
                if (group.isEmpty()) {
                    it.remove();
                }
                return bitmap;
            }
            it.remove();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
        for (Map.Entry<BitmapKey, ArrayList<Bitmap>> entry : groups.entrySet()) {
            // Lists each key with the size of its group.
            builder.append('{').append(entry.getKey()).append(':').append(entry.getValue().size()).append("}, ");
        }
        return builder.append(" )").toString();
    }
}
