package unnamed;

import java.util.concurrent.Executor;

public class WorkScheduler {
    public final Executor executor;
    public final TimeSource source;
    public final TaskStore dispatcher;
    public final RetryPolicy callback;

    public WorkScheduler(Executor executor, TimeSource source, TaskStore dispatcher, RetryPolicy callback) {
        this.executor = executor;
        this.source = source;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    /**
     * Only submits the task; the executor decides when and on which thread it runs.
     */
    public void start() {
        this.executor.execute(ExecuteTask.of(this));
    }

    /**
     * Dispatches every backend with the value 1. With no backends nothing happens, and the result
     * is always null.
     */
    public static Object dispatchAll(WorkScheduler db) {
        for (TableInfo backend : db.source.getBackends()) {
            db.dispatcher.onIndexSelected(backend, 1);
        }
        return null;
    }

    public static void notifyCallback(WorkScheduler db) {
        db.callback.run(CallableTask.of(db));
    }
}
