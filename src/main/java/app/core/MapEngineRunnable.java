/*
 * Runnable that passes the owner's mapLevel, read when run, plus x, y and flag to engine.H. It
 * prints any throwable rather than letting it escape the thread.
 */
package app.core;

public final class MapEngineRunnable implements Runnable {
    public final MapDelegate owner;
    public final boolean flag;
    public final int x;
    public final int y;

    public MapEngineRunnable(MapDelegate owner, boolean flag, int x, int y) {
        this.owner = owner;
        this.flag = flag;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        try {
            owner.engine.H(owner.mapLevel, x, y, flag);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
