/*
 * Runs submitted Runnables on one shared executor reached through getInstance. The nested Holder
 * builds that instance once, when the class is first used.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class TaskExecutor2 {
    public Executor executor;

    public void execute(Runnable task) {
        // Tasks wait in an unbounded LinkedBlockingQueue, so a busy worker never causes a
        // rejection for lack of capacity.
        this.executor.execute(task);
    }

    public static TaskExecutor2 getInstance() {
        return TaskExecutor2.Holder.getInstance();
    }

    public TaskExecutor2() {
        // Single worker thread, tasks run one after another in submission order.
        this.executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    public TaskExecutor2(DefaultConstructorMarker marker) {
        this();
    }

    // Lazily created shared instance.
    public static class Holder {
        public static final TaskExecutor2 instance = new TaskExecutor2(null);

        public static TaskExecutor2 getInstance() {
            return instance;
        }
    }
}
