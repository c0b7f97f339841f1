/*
 * Every change goes through compare-and-set on the one reference, so two concurrent callers never
 * both win a swap. Once the marker is stored, setSubscription and replaceSubscription unsubscribe
 * the incoming subscription and return false. unsubscribe stores the marker and unsubscribes
 * whatever it displaced.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import rx.Subscription;

/**
 * Holds one Subscription. EmptySubscription.INSTANCE is a terminal marker: once it is stored,
 * every later subscription is unsubscribed at once and rejected.
 */
public final class SequentialSubscription extends AtomicReference<Subscription> implements Subscription {
    private static final long serialVersionUID = 995205034283130269L;

    public SequentialSubscription() {
    }

    public SequentialSubscription(Subscription s) {
        // lazySet is an ordered write that is cheaper than set. A null s leaves the holder empty,
        // which is not the same as unsubscribed.
        lazySet(s);
    }

    /**
     * Swaps in the new subscription without unsubscribing the previous one. replaceSubscription
     * does that.
     */
    public boolean setSubscription(Subscription s) {
        // The loop retries when another thread changed the reference between get and
        // compareAndSet. Null is accepted and simply clears the slot.
        while (true) {
            Subscription list = get();
            if (list == EmptySubscription.INSTANCE) {
                if (s != null) {
                    s.unsubscribe();
                }
                return false;
            } else if (compareAndSet(list, s)) {
                return true;
            }
        }
    }

    public boolean replaceSubscription(Subscription s) {
        Subscription list;
        do {
            list = get();
            if (list == EmptySubscription.INSTANCE) {
                if (s != null) {
                    s.unsubscribe();
                }
                return false;
            }
        } while (!compareAndSet(list, s));
        // This runs after the loop, so only the value displaced by the winning swap is
        // unsubscribed, never one read in a lost round.
        if (list != null) {
            list.unsubscribe();
        }
        return true;
    }

    @Override
    public boolean isUnsubscribed() {
        return get() == EmptySubscription.INSTANCE;
    }

    @Override
    public void unsubscribe() {
        Subscription list = get();
        Subscription empty = EmptySubscription.INSTANCE;
        if (list != empty) {
            // getAndSet lets only one concurrent caller receive the old subscription and
            // unsubscribe it.
            list = getAndSet(empty);
            if (list != null && list != empty) {
                list.unsubscribe();
            }
        }
    }
}
