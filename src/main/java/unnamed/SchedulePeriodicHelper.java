/*
 * Runs an action repeatedly on an RxJava worker at fixed-rate ticks, rescheduling itself after
 * each run. The returned SequentialSubscription holds the pending run, and each reschedule
 * replaces it. Ticks come from the start time plus count times the period, so time spent in the
 * action does not push later ticks back.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;

public final class SchedulePeriodicHelper {
    /**
     * Allowed clock jump in minutes, from the rx.scheduler.drift-tolerance property, default 15.
     */
    public static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx.scheduler.drift-tolerance", 15));

    public static Subscription schedulePeriodically(final Scheduler.Worker worker, final Action0 action, long initialDelay, long period, final TimeUnit unit, final NowSupplier nowSupplier) {
        final long periodInNanos = unit.toNanos(period);
        final long nowNanos = nowSupplier != null ? nowSupplier.nowNanos() : TimeUnit.MILLISECONDS.toNanos(worker.now());
        final long startInNanos = unit.toNanos(initialDelay) + nowNanos;
        CompositeSubscription parent = new CompositeSubscription();
        final SequentialSubscription mas = new SequentialSubscription(parent);
        parent.add(worker.schedule(new Action0() {
            public long count;
            public long lastNowNanos = nowNanos;
            public long nextNanos = startInNanos;

            @Override
            public void call() {
                action.call();
                // Checked after the action so that unsubscribing during it ends the chain.
                if (!mas.isUnsubscribed()) {
                    long nextTick;
                    long nowNanos = nowSupplier != null ? nowSupplier.nowNanos() : TimeUnit.MILLISECONDS.toNanos(worker.now());
                    // Stay on the original schedule unless the clock drifted too far back or forward
                    if (nowNanos + driftToleranceNanos >= lastNowNanos
                            && nowNanos < lastNowNanos + periodInNanos + driftToleranceNanos) {
                        // Example with start 1000ns and period 100ns: the third call gives
                        // 1000+3*100=1300.
                        nextTick = nextNanos + (++count) * periodInNanos;
                    } else {
                        nextTick = nowNanos + periodInNanos;
                        // Rebases the schedule onto now. With now 5000, period 100 and count
                        // becoming 4, nextTick is 5100 and nextNanos is 4700.
                        nextNanos = nextTick - periodInNanos * (++count);
                    }
                    lastNowNanos = nowNanos;
                    // The worker takes a relative delay, hence nextTick minus now.
                    mas.replaceSubscription(worker.schedule(this, nextTick - nowNanos, TimeUnit.NANOSECONDS));
                }
            }
        }, initialDelay, unit));
        return mas;
    }

    public interface NowSupplier {
        long nowNanos();
    }
}
