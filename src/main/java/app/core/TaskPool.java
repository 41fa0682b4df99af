package app.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the SDK's background tasks on a pool of the given size.
 */
public class TaskPool {
    public ThreadPoolExecutor executor;

    public TaskPool(int size) {
        executor = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
    }

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
