package unnamed;
import rx.Scheduler;

public class DelayedAction implements Action {
    public final Action delegate;
    public final long delayMillis;
    public final Scheduler.Worker subscription;

    public DelayedAction(Action d, Scheduler.Worker w, long delayMillis) {
        this.delegate = d;
        this.subscription = w;
        this.delayMillis = delayMillis;
    }

    @Override // unnamed.Action
    public void call() {
        if (this.subscription.isUnsubscribed()) {
            return;
        }
        // delayMillis is compared with the worker's now(), so it acts as an absolute time.
        long recurringDelay = this.delayMillis - this.subscription.now();
        if (recurringDelay > 0) {
            try {
                Thread.sleep(recurringDelay);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. The delegate still runs early unless the worker has
                // been unsubscribed.
                Thread.currentThread().interrupt();
                ErrorReporter.report(e);
            }
        }
        // Checked again because unsubscription may happen during the sleep.
        if (this.subscription.isUnsubscribed()) {
            return;
        }
        this.delegate.call();
    }
}
