/*
 * Keeps a kind tag and a first-in, first-out queue of free keys; create always makes a fresh
 * BitmapKey and leaves the queue untouched.
 */
package app.pool;

import java.util.ArrayDeque;
import java.util.Queue;

import app.bitmap.BitmapKey;
import app.bitmap.Poolable;

/**
 * Reusable pool keys; queue holds the free ones.
 */
public final class KeyPool {
    public final int kind;
    public final Queue<Poolable> queue = new ArrayDeque<>();

    public KeyPool(int kind) {
        this.kind = kind;
    }

    public Poolable create() {
        return new BitmapKey();
    }
}
