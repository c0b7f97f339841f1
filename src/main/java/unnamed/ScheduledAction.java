/*
 * Runnable that wraps an RxJava Action0 for a scheduler worker. It stores the thread running it in
 * the AtomicReference it extends, calls the action, and sends failures to RxJavaHooks and then to
 * the thread's uncaught-exception handler. It unsubscribes when done, even after a failure. Its
 * SubscriptionList gathers the cleanup steps: removal from a parent container, futures to cancel,
 * and added subscriptions. One unsubscribe releases all of them.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import rx.Subscription;
import rx.functions.Action0;
import rx.internal.util.SubscriptionList;
import rx.plugins.RxJavaHooks;
import rx.exceptions.OnErrorNotImplementedException;

public final class ScheduledAction extends AtomicReference<Thread> implements Runnable, Subscription{
    private static final long serialVersionUID = -3962399486978279857L;
    public final SubscriptionList cancel;
    public final Action0 action;

    public ScheduledAction(Action0 action, SubscriptionList parent) {
        this.action = action;
        // The CompositeRemover makes this action's own unsubscribe remove it from the parent list.
        this.cancel = new SubscriptionList(new CompositeRemover(this, parent));
    }

    public ScheduledAction(Action0 action, CompositeSubscription parent) {
        this.action = action;
        this.cancel = new SubscriptionList(new ParentRemover(this, parent));
    }

    public ScheduledAction(Action0 action) {
        this.action = action;
        // With no parent, unsubscribing only releases subscriptions added later through add or
        // addFuture.
        this.cancel = new SubscriptionList();
    }

    public void run() {
        try {
            try {
                // The running thread is recorded so that FutureSubscription can tell whether a
                // cancel comes from inside the action itself.
                this.lazySet(Thread.currentThread());
                this.action.call();
            } catch (OnErrorNotImplementedException e) {
                // This exception means a subscriber had no onError handler, so the wrapping
                // message points to that cause.
                this.reportError(new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e));
            } catch (Throwable error) {
                this.reportError(new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", error));
            }
        } finally {
            // In finally, so that cleanup and parent removal happen whether the action returns
            // normally or throws.
            this.unsubscribe();
        }
    }

    public boolean isUnsubscribed() {
        return this.cancel.isUnsubscribed();
    }

    public void reportError(Throwable exception) {
        RxJavaHooks.onError(exception);
        Thread thread = Thread.currentThread();
        // When no handler is set on the thread itself, Thread.getUncaughtExceptionHandler returns
        // the thread's group.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    public void unsubscribe() {
        // The check skips a second unsubscribe once the list is already released.
        if(!this.cancel.isUnsubscribed()) {
            this.cancel.unsubscribe();
        }

    }

    public void add(Subscription subscription) {
        this.cancel.add(subscription);
    }

    public void addFuture(Future<?> future) {
        this.cancel.add(new FutureSubscription(future));
    }

    public void addParent(CompositeSubscription parent) {
        this.cancel.add(new ParentRemover(this, parent));
    }

    public final class FutureSubscription implements Subscription{
        public final Future<?> future;

        public FutureSubscription(Future<?> future) {
            this.future = future;
        }

        public boolean isUnsubscribed() {
            return this.future.isCancelled();
        }

        public void unsubscribe() {
            // The future is interrupted only when the cancel comes from another thread. When the
            // action cancels its own future, cancel(false) leaves the running thread
            // uninterrupted.
            if(ScheduledAction.this.get() != Thread.currentThread()) {
                this.future.cancel(true);
            } else {
                this.future.cancel(false);
            }

        }
    }

    public static final class CompositeRemover extends AtomicBoolean implements Subscription{
        private static final long serialVersionUID = 247232374289553518L;
        public final ScheduledAction scheduledAction;
        public final SubscriptionList parent;

        public CompositeRemover(ScheduledAction scheduledAction, SubscriptionList parent) {
            this.scheduledAction = scheduledAction;
            this.parent = parent;
        }

        public boolean isUnsubscribed() {
            return this.scheduledAction.isUnsubscribed();
        }

        public void unsubscribe() {
            // compareAndSet lets removal from the parent happen once, even when unsubscribe is
            // called repeatedly or from several threads.
            if(this.compareAndSet(false, true)) {
                this.parent.remove(this.scheduledAction);
            }

        }
    }

    public static final class ParentRemover extends AtomicBoolean implements Subscription{
        private static final long serialVersionUID = 247232374289553518L;
        public final ScheduledAction scheduledAction;
        public final CompositeSubscription parent;

        public ParentRemover(ScheduledAction scheduledAction, CompositeSubscription parent) {
            this.scheduledAction = scheduledAction;
            this.parent = parent;
        }

        public boolean isUnsubscribed() {
            return this.scheduledAction.isUnsubscribed();
        }

        public void unsubscribe() {
            // Same one-time guard as CompositeRemover, for a CompositeSubscription parent.
            if(this.compareAndSet(false, true)) {
                this.parent.remove(this.scheduledAction);
            }

        }
    }
}
