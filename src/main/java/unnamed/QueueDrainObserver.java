/*
 * Serializes emissions to `downstream` using the inherited `wip` counter as a gate. The thread
 * that moves `wip` from 0 to 1 may call `accept` directly. Other threads enqueue their value and
 * increment `wip`. The owner then runs `QueueDrainHelper.drainLoop`, which reads `done`,
 * `cancelled` and `error` through the `DrainContext` methods.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public abstract class QueueDrainObserver<T, U, V> extends QueueDrainBase implements Observer<T>, DrainContext<U, V> {

    public final Observer<? super V> downstream;

    public final SimpleQueue<U> queue;

    public QueueDrainObserver(final Observer<? super V> actual, final SimpleQueue<U> queue) {
        this.downstream = actual;
        this.queue = queue;
    }

    @Override
    public void accept(Observer<? super V> observer, U v) {
    }

    @Override
    public final int leave(final int n) {
        return wip.addAndGet(n);
    }

    public final boolean enterOrIncrement() {
        return wip.getAndIncrement() == 0;
    }

    @Override
    public final Throwable error() {
        return error;
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isDone() {
        return done;
    }

    public final boolean tryEnter() {
        // Reading `wip` first skips the compare-and-set when another thread is already busy.
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    public volatile boolean done;
    public volatile boolean cancelled;
    public Throwable error;

    public final void emitFastPath(U v, final boolean delayError, final Disposable disposable) {
        final Observer<? super V> a = downstream;

        final SimpleQueue<U> q = this.queue;

        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            // When the queue already holds items, `v` is enqueued behind them rather than emitted,
            // and this thread still drains because it owns `wip`.
            if (q.isEmpty()) {
                accept(a, v);
                // Returns 0 only if no other thread incremented `wip` during `accept`. For
                // example, another emitter bumps `wip` to 2, `leave(-1)` gives 1, and this thread
                // then drains the value it queued.
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                q.offer(v);
            }
        } else {
            q.offer(v);
            // True only if `wip` was 0, meaning the previous owner finished between the failed
            // check and this offer. This thread then drains the queue.
            if (!enterOrIncrement()) {
                return;
            }
        }

        QueueDrainHelper.drainLoop(q, a, delayError, disposable, this);
    }

    public final void emitOrdered(U v, final boolean delayError, final Disposable disposable) {
        final Observer<? super V> a = downstream;

        final SimpleQueue<U> q = this.queue;

        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            accept(a, v);
            if (leave(-1) == 0) {
                return;
            }
        } else {
            q.offer(v);
            if (!enterOrIncrement()) {
                return;
            }
        }

        QueueDrainHelper.drainLoop(q, a, delayError, disposable, this);
    }
}
