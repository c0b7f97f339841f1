/*
 * A static provider of the datatransport library's default SchedulerConfig, bound to the supplied
 * clock; the class holds no state.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Provides the upload jobs' scheduler config.
 */
public abstract class JobSchedulingModule {

  /**
   * The default delays and constraints per priority, timed by the given clock.
   */
  public static SchedulerConfig provideJobScheduler(Clock clock) {
    return SchedulerConfig.getDefault(clock);
  }
}
