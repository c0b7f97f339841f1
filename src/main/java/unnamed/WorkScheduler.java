/*
 * start submits a task, built by ExecuteTask.of from this scheduler, to the executor. dispatchAll
 * loads every active TransportContext from the EventStore and passes each to
 * TaskStore.onIndexSelected with 1. notifyCallback runs a CallableTask built from the scheduler
 * inside the SynchronizationGuard's critical section.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.concurrent.Executor;

public class WorkScheduler {
    public final Executor executor;
    public final EventStore source;
    public final TaskStore dispatcher;
    public final SynchronizationGuard callback;

    public WorkScheduler(Executor executor, EventStore source, TaskStore dispatcher, SynchronizationGuard callback) {
        this.executor = executor;
        this.source = source;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    public void start() {
        this.executor.execute(ExecuteTask.of(this));
    }

    public static Object dispatchAll(WorkScheduler db) {
        for (TransportContext backend : db.source.loadActiveContexts()) {
            db.dispatcher.onIndexSelected(backend, 1);
        }
        return null;
    }

    public static void notifyCallback(WorkScheduler db) {
        db.callback.runCriticalSection(CallableTask.of(db));
    }
}
