/*
 * Copies pool sizing from a PoolConfigBuilder and serves as the pool's ThreadFactory, naming each
 * thread after the pool.
 */
package app.auth;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.PoolConfigBuilder;

/**
 * Thread-pool settings taken from a PoolConfigBuilder; also names the pool's threads.
 */
public class AppDefaults implements ThreadFactory {
    public static final int DEFAULT_HOST = 5;
    public final String name;
    public final int corePoolSize;
    public final int maximumPoolSize;
    public final long keepAliveTime;
    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    private final AtomicInteger count = new AtomicInteger();

    public AppDefaults(PoolConfigBuilder builder) {
        name = builder.poolName;
        corePoolSize = builder.poolSize;
        // Core and maximum are both poolSize. With the unbounded queue, a pool built from these
        // values holds extra tasks in the queue rather than adding threads.
        maximumPoolSize = builder.poolSize;
        keepAliveTime = builder.keepAliveSeconds;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter is incremented before use, so threads are named name-1, name-2 and so on.
        // AtomicInteger keeps the numbers unique across concurrent calls.
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
