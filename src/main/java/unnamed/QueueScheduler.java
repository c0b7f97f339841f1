/*
 * Runs scheduled actions on the calling thread in time order, in trampoline style. Each worker
 * keeps timed actions in a priority queue. Whichever call first raises the wip counter from zero
 * drains the queue, while nested or concurrent schedules only enqueue. Actions due at the same
 * time run in scheduling order, set by a per-worker counter.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

@SuppressWarnings("rawtypes")
public final class QueueScheduler extends Scheduler {
    public static final QueueScheduler INSTANCE = new QueueScheduler();

    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }

    public static final class TimedAction implements Comparable<TimedAction> {
        public final Action0 action;
        public final Long execTime;
        /**
         * Sequence number that orders actions scheduled for the same time.
         */
        public final int count;

        public TimedAction(Action0 action, Long execTime, int count) {
            this.action = action;
            this.execTime = execTime;
            this.count = count;
        }

        @Override
        public int compareTo(TimedAction o) {
            // Orders by execution time first, then by sequence number; two actions at time 100
            // with counts 3 and 5 run count 3 first.
            int result = execTime.compareTo(o.execTime);
            if (result == 0) {
                return compare(count, o.count);
            }
            return result;
        }
    }

    public static final class TrampolineWorker extends Worker {

        public final AtomicInteger counter = new AtomicInteger();
        public final PriorityBlockingQueue<TimedAction> queue = new PriorityBlockingQueue<TimedAction>();
        public final CompositeSubscription innerSubscription = new CompositeSubscription();
        public final AtomicInteger wip = new AtomicInteger();

        @Override
        public Subscription schedule(Action0 action) {
            return enqueue(action, now());
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            // Delayed actions are wrapped in DelayedAction together with this worker and their
            // absolute due time.
            long execTime = now() + unit.toMillis(delayTime);

            return enqueue(new DelayedAction(action, this, execTime), execTime);
        }

        public final Subscription enqueue(Action0 action, long execTime) {
            // Once unsubscribed, the worker drops new actions and returns an already-unsubscribed
            // subscription.
            if (innerSubscription.isUnsubscribed()) {
                return Subscriptions.unsubscribed();
            }

            final TimedAction timedAction = new TimedAction(action, execTime, counter.incrementAndGet());

            queue.add(timedAction);

            // The first caller to move wip from 0 drains; each decrement pairs with one enqueue,
            // so the loop polls once per queued action, including those added while it runs.
            if (wip.getAndIncrement() == 0) {
                do {
                    TimedAction polled = queue.poll();
                    if (polled != null) {
                        polled.action.call();
                    }
                } while (wip.decrementAndGet() > 0);
                // Actions run synchronously here have already finished, so there is nothing left
                // to cancel.
                return Subscriptions.unsubscribed();
            } else {
                // a parent is already processing so
                // we just add it to the queue instead of the recursion
                return Subscriptions.create(() -> {
                    // Cancelling removes the action only if it has not been polled yet.
                    queue.remove(timedAction);
                });
            }
        }


        @Override
        public boolean isUnsubscribed() {
            return innerSubscription.isUnsubscribed();
        }

        @Override
        public void unsubscribe() {
            innerSubscription.unsubscribe();
        }
    }

    /**
     * Integer comparison returning -1, 0 or 1, in the manner of Integer.compare.
     */
    public static int compare(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

}
