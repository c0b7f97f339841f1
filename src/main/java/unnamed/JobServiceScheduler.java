/*
 * Extends the library's JobInfoScheduler and adapts it to TaskStore, so the onIndexSelected
 * callback schedules an upload job for the transport context.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * Schedules uploads with the job scheduler (SDK 21 and later).
 */
public final class JobServiceScheduler extends JobInfoScheduler implements TaskStore {

    public JobServiceScheduler(Context context, EventStore eventStore, SchedulerConfig schedulerConfig) {
        super(context, eventStore, schedulerConfig);
    }

    @Override
    public void onIndexSelected(TransportContext transportContext, int attemptNumber) {
        // attemptNumber is handed on as is; the superclass sets the job's delay and constraints
        // from its config.
        schedule(transportContext, attemptNumber);
    }
}
