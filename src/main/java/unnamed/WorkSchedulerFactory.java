/*
 * A dependency-injection factory for WorkScheduler. It holds four providers and, on each get,
 * pulls a value from each and passes them in order to the constructor through newInstance. create
 * and newInstance are static entry points for callers that hold either the providers or the plain
 * values.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.concurrent.Executor;

public final class WorkSchedulerFactory implements Factory2<WorkScheduler> {
  public final Provider2<Executor> executorProvider;

  public final Provider2<EventStore> clockProvider;

  public final Provider2<TaskStore> storeProvider;

  public final Provider2<SynchronizationGuard> policyProvider;

  public WorkSchedulerFactory(Provider2<Executor> executorProvider,
      Provider2<EventStore> clockProvider, Provider2<TaskStore> storeProvider,
      Provider2<SynchronizationGuard> policyProvider) {
    this.executorProvider = executorProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public WorkScheduler get() {
    // Each call builds a new WorkScheduler from the providers' current values; no instance is
    // cached here.
    return newInstance(executorProvider.get(), clockProvider.get(), storeProvider.get(), policyProvider.get());
  }

  public static WorkSchedulerFactory create(Provider2<Executor> executorProvider,
      Provider2<EventStore> clockProvider, Provider2<TaskStore> storeProvider,
      Provider2<SynchronizationGuard> policyProvider) {
    return new WorkSchedulerFactory(executorProvider, clockProvider, storeProvider, policyProvider);
  }

  public static WorkScheduler newInstance(Executor executor, EventStore clock, TaskStore store,
      SynchronizationGuard policy) {
    return new WorkScheduler(executor, clock, store, policy);
  }
}
