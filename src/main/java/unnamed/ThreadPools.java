/*
 * Builds bounded thread pools sized from the processor count: for example, 8 processors give 4
 * core and 17 maximum threads, and 2 processors give 2 and 5. Extra threads start only once the
 * 128-slot queue is full and stop after 30 idle seconds. Tasks beyond that are silently discarded.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    static {
        newThreadPool("COMMON_THREAD");
    }

    public static ExecutorService newThreadPool(String threadName) {
        return new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                30L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(128),
                new NamedDaemonThreadFactory(threadName),
                new ThreadPoolExecutor.DiscardPolicy());
    }

}
