/*
 * Thread whose mode decides how run behaves. Modes 0 and 1 swallow any throwable from the target.
 * Any other mode, including the 2 set by the one-argument constructor, lowers the thread's
 * priority to 9 on Android's scale and lets errors escape.
 */
package app.core;

public final class PriorityThread extends Thread {

    public final int mode;

    public PriorityThread(final Runnable target, final String name, final int mode) {
        super(target, name);
        this.mode = mode;
    }

    public PriorityThread(final Runnable target) {
        super(target);
        this.mode = 2;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    super.run();
                } catch (Throwable ignored) {
                }
                break;
            case 1:
                try {
                    super.run();
                } catch (Throwable ignored) {
                }
                break;
            default:
                android.os.Process.setThreadPriority(9);
                super.run();
                break;
        }
    }
}
