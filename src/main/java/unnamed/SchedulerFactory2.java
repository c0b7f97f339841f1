/*
 * Dagger-style factory that builds a TaskStore from four providers by calling
 * SchedulerFactory.createScheduler. Each get call reads every provider again and calls
 * createScheduler again. provideScheduler can also be called directly with ready values. The field
 * names don't match their types: clockProvider supplies the EventStore and executorProvider the
 * Clock. Wiring is therefore decided by argument position, not by name.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import android.content.Context;

public final class SchedulerFactory2 implements Factory2<TaskStore> {
    public final Provider2<Context> contextProvider;
    public final Provider2<EventStore> clockProvider;
    public final Provider2<SchedulerConfig> schedulerProvider;
    public final Provider2<Clock> executorProvider;

    public SchedulerFactory2(Provider2<Context> contextProvider, Provider2<EventStore> clockProvider, Provider2<SchedulerConfig> schedulerProvider, Provider2<Clock> executorProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
    }

    public static SchedulerFactory2 create(Provider2<Context> contextProvider, Provider2<EventStore> clockProvider, Provider2<SchedulerConfig> schedulerProvider, Provider2<Clock> executorProvider) {
        return new SchedulerFactory2(contextProvider, clockProvider, schedulerProvider, executorProvider);
    }

    public static TaskStore provideScheduler(Context context, EventStore clock, SchedulerConfig configuration, Clock executor) {
        // If createScheduler returns null, checkNotNull throws with this message instead of
        // handing null to the dependency graph.
        return Preconditions.checkNotNull(SchedulerFactory.createScheduler(context, clock, configuration, executor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TaskStore get() {
        // The providers are read in constructor order and passed positionally, so swapping two
        // same-typed arguments would silently miswire them.
        return provideScheduler(this.contextProvider.get(), this.clockProvider.get(), this.schedulerProvider.get(), this.executorProvider.get());
    }
}
