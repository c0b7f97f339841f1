/*
 * Emits one value and then completes to a child subscriber, whichever order the value and the
 * request arrive in. The AtomicInteger state moves by compare-and-set from 0 to 1 or 2 and then to
 * 3. Only the thread that wins the move into 3 emits, so the value is delivered at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import rx.Subscriber;
import rx.exceptions.Exceptions;

/**
 * State: 0 = nothing yet, 1 = value set, 2 = requested, 3 = emitted.
 */
public final class SingleProducer<T> extends AtomicInteger implements DemandRequester {
    private static final long serialVersionUID = -2873467947112093874L;
    public final Subscriber<? super T> child;
    public T value;

    public SingleProducer(Subscriber<? super T> child) {
        this.child = child;
    }

    /**
     * onCompleted is skipped if the subscriber unsubscribed during onNext. If onNext throws, the
     * error goes to throwOrReport and completion is also skipped.
     */
    public static <T> void emitSafely(Subscriber<? super T> t, T value) {
        if (t.isUnsubscribed()) {
            return;
        }
        try {
            t.onNext(value);
        } catch (Throwable e) {
            Exceptions.throwOrReport(e, t, value);
            return;
        }
        if (t.isUnsubscribed()) {
            return;
        }
        t.onCompleted();
    }

    public void onValue(T value) {
        do {
            int c = get();
            if (c == 0) {
                // The value is stored before the CAS from 0 to 1. If a request wins the race to 2,
                // the loop runs again, sees 2 and emits this argument itself.
                this.value = value;
            } else if (c == 2 && compareAndSet(2, 3)) {
                emitSafely(this.child, value);
                return;
            } else {
                // In state 1 or 3 a later value is ignored, so only the first one counts.
                return;
            }
        } while (!compareAndSet(0, 1));
    }

    @Override // unnamed.DemandRequester
    public void request(long n) {
        // Any positive amount counts the same as 1, and 0 does nothing.
        if (n >= 0) {
            if (n == 0) {
                return;
            }
            do {
                int c = get();
                if (c != 0) {
                    // State 1 means a value is already waiting, so the request emits it. State 2
                    // or 3 means a request came first, and nothing more happens.
                    if (c == 1 && compareAndSet(1, 3)) {
                        emitSafely(this.child, this.value);
                    }
                    return;
                }
            } while (!compareAndSet(0, 2));
            return;
        }
        throw new IllegalArgumentException("n >= 0 required");
    }
}
