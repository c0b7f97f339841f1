/*
 * Adapts the alarm-manager scheduler of the datatransport runtime to TaskStore, so an
 * onIndexSelected call schedules an upload alarm for that transport context.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Schedules uploads with the alarm manager (before SDK 21).
 */
public final class AlarmScheduler extends AlarmManagerScheduler implements TaskStore {

    public AlarmScheduler(Context context, EventStore eventStore, Clock clock, SchedulerConfig schedulerConfig) {
        super(context, eventStore, clock, schedulerConfig);
    }

    @Override
    public void onIndexSelected(TransportContext transportContext, int attemptNumber) {
        // The attempt number passes through unchanged as the attempt that schedule receives.
        schedule(transportContext, attemptNumber);
    }
}
