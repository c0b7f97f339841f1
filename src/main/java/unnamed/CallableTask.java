/*
 * Adapts a WorkScheduler into a SynchronizationGuard critical section whose execute runs
 * WorkScheduler.dispatchAll on that scheduler and returns its result unchanged; of creates a new
 * wrapper on each call.
 */
package unnamed;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class CallableTask implements SynchronizationGuard.CriticalSection {
    public final WorkScheduler owner;

    public CallableTask(WorkScheduler workScheduler) {
        this.owner = workScheduler;
    }

    public static SynchronizationGuard.CriticalSection of(WorkScheduler workScheduler) {
        return new CallableTask(workScheduler);
    }

    @Override
    public Object execute() {
        return WorkScheduler.dispatchAll(this.owner);
    }
}
