/*
 * Emits the elements of a fixed array to each subscriber under RxJava backpressure. call gives
 * every subscriber its own ArrayProducer, whose inherited AtomicLong value is the outstanding
 * demand. The first request that raises demand from zero starts emission. An unbounded request
 * drains the whole array in fastPath; a finite one runs slowPath, which emits only what was asked
 * for and saves its position for the next round.
 */
package unnamed;

import rx.internal.operators.BackpressureUtils;

import java.util.concurrent.atomic.AtomicLong;
import rx.Subscriber;

public final class ArrayObservable2<T> implements rx.Observable.OnSubscribe<T> {

    public final T[] array;

    public ArrayObservable2(T[] array) {
        this.array = array;
    }

    @Override
    public void call(Subscriber<? super T> t) {
        t.setProducer(new ArrayProducer<T>(t, array));
    }

    public static final class ArrayProducer<T> extends AtomicLong implements DemandRequester {
        private static final long serialVersionUID = 3534218984725836979L;

        /**
         * Position of the next element to emit; it is written only when slowPath pauses for lack
         * of demand.
         */
        public int index;

        public final Subscriber<? super T> child;

        public final T[] array;

        public ArrayProducer(Subscriber<? super T> child, T[] array) {
            this.child = child;
            this.array = array;
        }

        public void fastPath() {
            Subscriber<? super T> child = this.child;
            T[] arr = array;

            for (T o : arr) {
                if (child.isUnsubscribed()) {
                    return;
                }
                child.onNext(o);
            }

            if (child.isUnsubscribed()) {
                return;
            }

            child.onCompleted();
        }

        public void slowPath(long requested) {
            Subscriber<? super T> childSubscriber = this.child;
            T[] arr = array;
            int len = arr.length;
            int index = this.index;

            do {
                long emitted = 0L;
                while (true) {
                    if (requested != 0L && index != len) {
                        if (childSubscriber.isUnsubscribed()) {
                            return;
                        }
                        childSubscriber.onNext(arr[index]);

                        if (++index == len) {
                            if (!childSubscriber.isUnsubscribed()) {
                                childSubscriber.onCompleted();
                            }
                            return;
                        }
                        requested -= 1L;
                        --emitted;
                    } else {
                        // Recompute demand as the counter plus emitted, which counts down
                        // negatively. Example: with the counter at 5 and three elements sent,
                        // emitted is -3, so 2 remain owed.
                        requested = this.get() + emitted;
                        if (requested == 0L) {
                            this.index = index;
                            // Subtract this round's emissions from the counter. If a request
                            // arrived meanwhile, the result is nonzero and another round starts.
                            // Otherwise the counter is back at zero, so the next request re-enters
                            // slowPath at the saved index.
                            requested = this.addAndGet(emitted);
                            if (requested == 0L) {
                                return;
                            }
                            break;
                        }
                    }
                }
            } while (true);
        }

        @Override
        public void request(long n) {
            if (n < 0L) {
                throw new IllegalArgumentException("n >= 0 required but it was " + n);
            }
            // getAndAddRequest returns zero only when no emission loop is running, so just that
            // caller emits; concurrent callers merely add demand.
            if (n == Long.MAX_VALUE) {
                if (BackpressureUtils.getAndAddRequest(this, n) == 0L) {
                    fastPath();
                }
            } else if (n != 0L) {
                if (BackpressureUtils.getAndAddRequest(this, n) == 0L) {
                    slowPath(n);
                }
            }
        }
    }
}
