/*
 * Picks a scheduler by platform level: on Lollipop (API 21) or later it builds a
 * JobServiceScheduler, and on older devices an AlarmScheduler, the only one that receives the
 * Clock. Both get the EventStore and SchedulerConfig.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import android.content.Context;
import android.os.Build;

public abstract class SchedulerFactory {
    public static TaskStore createScheduler(Context context, EventStore timeSource, SchedulerConfig schedulerConfig, Clock timeProvider) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new JobServiceScheduler(context, timeSource, schedulerConfig) : new AlarmScheduler(context, timeSource, timeProvider, schedulerConfig);
    }
}
