/*
 * Dagger factory that builds a SchedulerConfig on each get() by taking a Clock from the injected
 * provider and delegating to JobSchedulingModule.provideJobScheduler.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

/**
 * 通过 Clock 提供 SchedulerConfig 的工厂
 *
 */
public final class JobSchedulerFactory implements Factory<SchedulerConfig> {
  public final Provider<Clock> clockProvider;

  public JobSchedulerFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public SchedulerConfig get() {
    // A Clock is fetched from the provider on every call, and nothing is cached in this factory.
    return provideJobScheduler(clockProvider.get());
  }

  public static JobSchedulerFactory create(Provider<Clock> clockProvider) {
    return new JobSchedulerFactory(clockProvider);
  }

  public static SchedulerConfig provideJobScheduler(Clock clock) {
    // checkNotNull throws with this message if the module returns null, so get() never hands null
    // to its caller.
    return Preconditions.checkNotNull(JobSchedulingModule.provideJobScheduler(clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
