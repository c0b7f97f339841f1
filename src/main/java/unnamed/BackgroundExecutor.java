/*
 * Process-wide single-thread executor: tasks queue without bound and run one at a time in
 * submission order.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {

    /**
     * Field initialisers run before this body, so executor already exists here; with core timeout
     * on, the lone thread exits after 60 idle seconds.
     */
    public BackgroundExecutor() {
        executor.allowCoreThreadTimeOut(true);
    }

    public static class SingletonHolder {
        public static final BackgroundExecutor instance = new BackgroundExecutor();
    }

    public static BackgroundExecutor getInstance() {
        return SingletonHolder.instance;
    }

    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1,
            1,
            60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>()
    );

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
