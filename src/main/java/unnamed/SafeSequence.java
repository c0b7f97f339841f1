/*
 * Takes Observer calls that may come from several threads and passes them to actual one at a time.
 * The emitting flag, guarded by synchronized(this), marks the thread currently delivering. Other
 * callers append NotificationLite-wrapped signals to queue and return, and the emitting thread
 * drains queue in emitLoop before clearing the flag. done is volatile, so a cheap check outside
 * the lock can drop signals once a terminal one has arrived. Subscribing to this object subscribes
 * the observer straight to actual.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Serialized view of a SafeWrapperBase: its Observer calls reach the wrapped one at a time. A call
 * made while another is being delivered is queued and delivered by the thread already emitting.
 */
public final class SafeSequence<T> extends SafeWrapperBase<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    public final SafeWrapperBase<T> actual;
    public boolean emitting;
    public AppendOnlyLinkedArrayList<Object> queue;
    public volatile boolean done;

    public SafeSequence(SafeWrapperBase<T> actual) {
        this.actual = actual;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        actual.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // cancel stays true when the sequence has already finished, so a late Disposable is
        // disposed instead of being handed on.
        boolean cancel = true;
        if (!done) {
            synchronized (this) {
                if (!done) {
                    // Another thread is delivering, so the disposable is queued and reaches actual
                    // when that thread drains the queue.
                    if (emitting) {
                        enqueue(NotificationLite.disposable(d));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        }
        if (cancel) {
            d.dispose();
        } else {
            actual.onSubscribe(d);
            emitLoop();
        }
    }

    @Override
    public void onNext(T t) {
        // Checked first without the lock, so a finished sequence costs no synchronization. It is
        // checked again inside the lock because done can change in between.
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                enqueue(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }
        // Delivered outside the lock, so a slow or re-entrant onNext does not block other
        // producers, which only queue in the meantime.
        actual.onNext(t);
        emitLoop();
    }

    @Override
    public void onError(Throwable t) {
        boolean reportError = true;
        if (!done) {
            synchronized (this) {
                if (!done) {
                    // done is set before queueing, so every later signal is dropped even while
                    // this error still waits in the queue.
                    done = true;
                    if (emitting) {
                        enqueue(NotificationLite.error(t));
                        return;
                    }
                    emitting = true;
                    reportError = false;
                }
            }
        }
        // A second terminal error has no one to go to.
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }
        // No emitLoop follows a terminal signal. emitting stays true, and since done already turns
        // away every later call, nothing further is delivered.
        actual.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                enqueue(NotificationLite.complete());
                return;
            }
            emitting = true;
        }
        // Terminal like onError: emitting is left set and no drain follows, because done already
        // rejects every later signal.
        actual.onComplete();
    }

    /**
     * Every call shown here is made while holding the lock, so queue needs no further guarding.
     * The queue is created lazily, with four slots per node.
     */
    public void enqueue(Object notification) {
        AppendOnlyLinkedArrayList<Object> q = queue;
        if (q == null) {
            q = new AppendOnlyLinkedArrayList<Object>(4);
            queue = q;
        }
        q.add(notification);
    }

    /**
     * Runs on the thread that set emitting. Each pass takes the whole queue under the lock and
     * delivers it outside the lock. Signals queued meanwhile go into a fresh queue for the next
     * pass. It stops only when a pass finds no queue, and it clears emitting inside that same
     * lock, so no signal can be queued without being seen.
     */
    public void emitLoop() {
        for (;;) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            // forEachWhile stops at the first notification for which test returns true.
            q.forEachWhile(this);
        }
    }

    /**
     * acceptFull unwraps the stored notification and calls the matching method on actual,
     * including onSubscribe for a queued disposable.
     */
    @Override
    public boolean test(Object notification) {
        // True once a terminal notification went out, which ends the loop over the queue.
        return NotificationLite.acceptFull(notification, actual);
    }
}
