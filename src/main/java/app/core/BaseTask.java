/*
 * run only calls doWork, so subclasses supply the work and executors call run.
 */
package app.core;

/**
 * A unit of SDK work, run on a task pool.
 */
public abstract class BaseTask implements Runnable {
    public abstract void doWork();

    @Override
    public void run() {
        doWork();
    }
}
