/*
 * Wraps an action so that it runs at a given time on a scheduler worker's clock, sleeping the
 * current thread until then. It skips the action if the worker is unsubscribed before or after the
 * wait.
 */
package unnamed;
import rx.Scheduler;
import rx.exceptions.Exceptions;
import rx.functions.Action0;

public class DelayedAction implements Action0 {
    public final Action0 delegate;
    public final long delayMillis;
    public final Scheduler.Worker subscription;

    public DelayedAction(Action0 d, Scheduler.Worker w, long delayMillis) {
        this.delegate = d;
        this.subscription = w;
        this.delayMillis = delayMillis;
    }

    @Override
    public void call() {
        if (this.subscription.isUnsubscribed()) {
            return;
        }
        // delayMillis is compared against worker.now(), so it acts as an absolute due time. For
        // example, 5000 at now()=4200 sleeps 800 ms, and a time already past runs at once.
        long recurringDelay = this.delayMillis - this.subscription.now();
        if (recurringDelay > 0) {
            try {
                Thread.sleep(recurringDelay);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and rethrows: the delegate does not run.
                Thread.currentThread().interrupt();
                Exceptions.propagate(e);
            }
        }
        // Checked again because the worker may have been unsubscribed during the sleep.
        if (this.subscription.isUnsubscribed()) {
            return;
        }
        this.delegate.call();
    }
}
