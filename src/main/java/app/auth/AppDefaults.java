package app.auth;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.RequestBuilder;

/**
 * Thread-pool settings taken from a RequestBuilder; also names the pool's threads.
 */
public class AppDefaults implements ThreadFactory {
    public static final int DEFAULT_HOST = 5;
    public final String name;
    public final int corePoolSize;
    public final int maximumPoolSize;
    public final long keepAliveTime;
    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    private final AtomicInteger count = new AtomicInteger();

    public AppDefaults(RequestBuilder builder) {
        name = builder.token;
        corePoolSize = builder.defaultHost;
        maximumPoolSize = builder.defaultHost;
        keepAliveTime = builder.timeoutSeconds;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
