/*
 * Coroutine dispatcher backed by one CoroutineScheduler, built in the constructor from the core
 * size, max size, idle time in nanoseconds and a name. Plain and yield dispatches both submit
 * tasks as non-blocking and differ only in the tail-dispatch flag. dispatchInternal lets callers
 * pass their own task context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.NonBlockingContext;
import kotlinx.coroutines.scheduling.TaskContext;

public class ThreadPoolDispatcher extends CoroutineDispatcher {
    public final int corePoolSize;
    public final long idleTimeNanos;
    public final int maxPoolSize;
    public final String schedulerName;
    public CoroutineScheduler scheduler;

    public final CoroutineScheduler createScheduler() {
        return new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleTimeNanos, this.schedulerName);
    }

    public final void dispatchInternal(Runnable runnable, TaskContext task, boolean tailDispatch) {
        this.scheduler.dispatch(runnable, task, tailDispatch);
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        this.scheduler.dispatch(runnable, NonBlockingContext.INSTANCE, false);
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        // Yield passes true for tailDispatch, while plain dispatch passes false.
        this.scheduler.dispatch(runnable, NonBlockingContext.INSTANCE, true);
    }

    public ThreadPoolDispatcher(int coreSize, int maxSize, long idleNanos, String name) {
        this.corePoolSize = coreSize;
        this.maxPoolSize = maxSize;
        this.idleTimeNanos = idleNanos;
        this.schedulerName = name;
        // createScheduler reads the four fields, so it must run after they are assigned. Called
        // earlier, it would build a scheduler from zeros and a null name.
        this.scheduler = createScheduler();
    }
}
