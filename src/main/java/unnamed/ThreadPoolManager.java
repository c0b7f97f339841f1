/*
 * getInstance lazily builds a shared manager holding a fixed-size pool with an unbounded queue and
 * a separate cached pool, both exposed by getters.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    public final ThreadPoolExecutor threadPoolExecutor;
    public final static int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Two to five threads: 8 CPUs give min(7, 5) = 5, and 2 CPUs give min(1, 5) = 1, raised to 2.
     */
    public final static int coreThreadCount = Math.max(2, Math.min(cpuCount - 1, 5));
    public final static int maxThreadCount = coreThreadCount;

    public final ExecutorService cachedExecutor;
    /**
     * volatile lets the unlocked first check see a fully built instance, and the second check
     * inside the lock stops two threads from both creating one.
     */
    public static volatile ThreadPoolManager instance;

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public ThreadPoolManager() {
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        RejectedExecutionHandler handler = ThreadPoolManager::runRejected;
        // Max equals core and the queue is unbounded, so extra tasks queue instead of adding
        // threads; rejection comes only after shutdown or from a queue full at Integer.MAX_VALUE.
        threadPoolExecutor = new ThreadPoolExecutor(coreThreadCount, maxThreadCount, 5,
                TimeUnit.SECONDS, workQueue, threadFactory, handler);
        // Idle threads, core ones included, end after 5 seconds, so a quiet pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        cachedExecutor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
    }

    // Rejected tasks are handed to a fresh cached pool instead of being dropped
    public static void runRejected(final Runnable r, ThreadPoolExecutor threadPoolExecutor) {
        Executors.newCachedThreadPool().execute(r);
    }

    public ThreadPoolExecutor getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    public ExecutorService getCachedExecutor() {
        return cachedExecutor;
    }
}
