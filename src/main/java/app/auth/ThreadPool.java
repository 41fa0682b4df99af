/*
 * Builds one process-wide pool whose executor is made in the static initializer from AppDefaults
 * settings, which also serve as the thread factory. If the executor cannot be built, the error is
 * logged and the pool is left without it.
 */
package app.auth;

import app.core.PoolConfigBuilder;
import app.core.TaskPool;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPool extends TaskPool {
    public static final ThreadPool pool;

    static {
        PoolConfigBuilder cfg = new PoolConfigBuilder(1);
        cfg.poolName = "amap-global-threadPool";
        AppDefaults defaults = new AppDefaults(cfg);
        // The pool name is set on the builder only while AppDefaults is constructed, then cleared.
        cfg.poolName = null;
        pool = new ThreadPool(1);
        try {
            // the defaults object also serves as the thread factory
            pool.executor = new ThreadPoolExecutor(
                    defaults.corePoolSize,
                    defaults.maximumPoolSize,
                    defaults.keepAliveTime,
                    TimeUnit.SECONDS,
                    defaults.workQueue,
                    defaults);
            // Core threads are allowed to time out too, so an idle pool can release all its
            // threads.
            pool.executor.allowCoreThreadTimeOut(true);
        } catch (Throwable th) {
            Logger.error("TPool", "ThreadPool", th);
            th.printStackTrace();
        }
    }

    public ThreadPool(int size) {
        super(size);
    }
}
