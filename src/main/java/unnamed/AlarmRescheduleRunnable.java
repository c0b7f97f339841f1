/*
 * Stateless singleton Runnable whose run only forwards to a static lambda body in
 * AlarmManagerSchedulerBroadcastReceiver, so callers can post that work without allocating.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmRescheduleRunnable implements Runnable {
    public static final AlarmRescheduleRunnable INSTANCE = new AlarmRescheduleRunnable();

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public final void run() {
        AlarmManagerSchedulerBroadcastReceiver.lambda$onReceive$0();
    }
}
