/*
 * Multicasts each event to the observers currently subscribed, keeping them in a copy-on-write
 * array held in an AtomicReference. Subscribing appends a wrapper through a compare-and-set retry
 * loop, and disposing a wrapper removes it the same way. onError and onComplete swap in the
 * TERMINATED array, which ends delivery and makes later subscribers receive the stored error or a
 * completion instead of being added. Each wrapper's AtomicBoolean marks disposal and mutes further
 * delivery to its observer.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public final class MulticastSubject<T> extends SafeWrapperBase<T> {
    /**
     * EMPTY and TERMINATED are both zero-length but distinct instances. The code tells them apart
     * by identity, so they must never be merged or replaced by another empty array.
     */
    public static final MulticastSubject.MulticastDisposable[] EMPTY = new MulticastSubject.MulticastDisposable[0];
    public static final MulticastSubject.MulticastDisposable[] TERMINATED = new MulticastSubject.MulticastDisposable[0];
    public final AtomicReference<MulticastSubject.MulticastDisposable<T>[]> subscribers;
    /**
     * Set by onError before the TERMINATED swap. subscribeActual reads it to choose onError or
     * onComplete for late subscribers, and it stays null after a plain completion.
     */
    public Throwable error;

    /**
     * Constructs a MulticastSubject.
     *
     * @param <T> the value type
     * @return the new MulticastSubject
     */
    public static <T> MulticastSubject<T> create() {
        return new MulticastSubject<T>();
    }

    /**
     * Constructs a MulticastSubject.
     */
    @SuppressWarnings("unchecked")
    public MulticastSubject() {
        subscribers = new AtomicReference<MulticastSubject.MulticastDisposable<T>[]>(EMPTY);
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        MulticastDisposable<T> parent = new MulticastDisposable<T>(t, this);
        // onSubscribe runs before add, so an observer can dispose inside it. That dispose finds
        // nothing to remove yet, which is why the check below removes it again.
        t.onSubscribe(parent);

        if (add(parent)) {
            // if cancellation happened while a successful add,
            // the remove() didn't work so we need to do it again
            if (parent.isDisposed()) {
                remove(parent);
            }
        } else {
            // A false result from add means terminated, and a null error means the subject
            // completed rather than failed.
            Throwable ex = error;
            if (ex != null) {
                t.onError(ex);
            } else {
                t.onComplete();
            }
        }
    }

    /**
     * Tries to add the given subscriber to the subscribers array atomically
     * or returns false if the subject has terminated.
     * @param ps the subscriber to add
     */
    public boolean add(MulticastSubject.MulticastDisposable<T> ps) {
        for (;;) {
            MulticastSubject.MulticastDisposable<T>[] a = subscribers.get();
            if (a == TERMINATED) {
                return false;
            }

            // Each attempt builds an array one longer; for example, with 2 subscribers the new
            // array has 3 slots and ps goes at index 2. If another thread swapped the reference
            // meanwhile, compareAndSet fails and the loop retries on the fresh array.
            int n = a.length;
            @SuppressWarnings("unchecked")
            MulticastSubject.MulticastDisposable<T>[] b = new MulticastSubject.MulticastDisposable[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;

            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    /**
     * Atomically removes the given subscriber if it is subscribed to the subject.
     * @param ps the subscriber to remove
     */
    @SuppressWarnings("unchecked")
    public void remove(MulticastSubject.MulticastDisposable<T> ps) {
        for (;;) {
            MulticastSubject.MulticastDisposable<T>[] a = subscribers.get();
            // An empty array has nothing to remove, and returning on TERMINATED keeps that marker
            // from ever being replaced.
            if (a == TERMINATED || a == EMPTY) {
                return;
            }

            int n = a.length;
            int j = -1;

            for (int i = 0; i < n; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            // A negative index means ps was already removed, so there is nothing to do.
            if (j < 0) {
                return;
            }
            MulticastSubject.MulticastDisposable<T>[] b;
            // Removing the last subscriber reuses the EMPTY instance instead of allocating a new
            // zero-length array.
            if (n == 1) {
                b = EMPTY;
            } else {
                b = new MulticastSubject.MulticastDisposable[n - 1];
                // The two copies close the gap. For example, with n=4 and j=1, a[0] goes to b[0]
                // and a[2..3] goes to b[1..2].
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Once terminated, the incoming Disposable is disposed; otherwise it is neither disposed
        // nor stored.
        if (subscribers.get() == TERMINATED) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        ObjectHelper.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");

        // Loops over a snapshot array, so observers that subscribe during the loop miss this
        // value, and disposed ones are skipped by their own flag.
        for (MulticastSubject.MulticastDisposable<T> s : subscribers.get()) {
            s.next(t);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable t) {
        ObjectHelper.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        // A terminal error that arrives after termination goes to RxJavaPlugins.onError instead of
        // being dropped.
        if (subscribers.get() == TERMINATED) {
            RxJavaPlugins.onError(t);
            return;
        }
        error = t;

        // getAndSet installs TERMINATED and returns the last live array in one step, so the
        // subscribers in that array receive this error.
        for (MulticastSubject.MulticastDisposable<T> s : subscribers.getAndSet(TERMINATED)) {
            s.error(t);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete() {
        // A repeated completion is ignored without any report.
        if (subscribers.get() == TERMINATED) {
            return;
        }

        for (MulticastSubject.MulticastDisposable<T> s : subscribers.getAndSet(TERMINATED)) {
            s.complete();
        }
    }

    /**
     * Wraps the actual subscriber and makes cancellation
     * remove itself from the current subscribers array.
     *
     * @param <T> the value type
     */
    public static final class MulticastDisposable<T>
    extends AtomicBoolean
    implements Disposable {

        private static final long serialVersionUID = 3562861878281475070L;

        public final Observer<? super T> downstream;
        public final MulticastSubject<T> parent;

        public MulticastDisposable(Observer<? super T> downstream, MulticastSubject<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            // The false-to-true compare-and-set makes dispose idempotent, so only the first call
            // removes the wrapper.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }

        public void next(T t) {
            if (!get()) {
                downstream.onNext(t);
            }
        }

        public void error(Throwable t) {
            // An error reaching an already disposed wrapper goes to the global handler rather than
            // to the observer.
            if (get()) {
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }

        public void complete() {
            if (!get()) {
                downstream.onComplete();
            }
        }
    }
}
