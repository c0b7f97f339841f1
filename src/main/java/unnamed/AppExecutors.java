/*
 * Holds one shared pair of executors, a background ExecutorService and the executor returned by
 * ThreadPoolUtils.getMainExecutor, both created when the class loads. Callers reach them through
 * the static getters, which read the INSTANCE singleton.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class AppExecutors {

    /**
     * Created once, when the class loads; both executors are obtained from ThreadPoolUtils.
     */
    public static final AppExecutors INSTANCE = new AppExecutors();

    public final ExecutorService ioExecutor;
    public final Executor mainExecutor;

    public AppExecutors() {
        this.ioExecutor = ThreadPoolUtils.newBackgroundExecutor();
        DirectExecutor mMainThreadExecutor = new DirectExecutor();
        this.mainExecutor = ThreadPoolUtils.getMainExecutor();
    }

    public static ExecutorService getIoExecutor() { return INSTANCE.ioExecutor; }
    public static Executor getMainExecutor() { return INSTANCE.mainExecutor; }


    /**
     * Runs each task at once on the thread that calls execute, with no queueing or thread switch.
     */
    public static final class DirectExecutor implements Executor {
        @Override
        public final void execute(Runnable r) {
            r.run();
        }
    }
}
