/*
 * Abstract QueueSubscription that is also an AtomicInteger counter; its offer always throws
 * UnsupportedOperationException, so items cannot be enqueued through offer.
 */
package unnamed;

import io.reactivex.internal.fuseable.QueueSubscription;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class WipCounter<T> extends AtomicInteger implements QueueSubscription<T> {

    private static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
