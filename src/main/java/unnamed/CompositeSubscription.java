/*
 * Groups RxJava 1 subscriptions so they can be unsubscribed together. add, remove and unsubscribe
 * share a lazily created set and a volatile flag. Each checks the flag once without a lock and
 * again inside synchronized(this). Once the flag is true it stays true, the set is dropped, and
 * anything added later is unsubscribed at once.
 */
package unnamed;

import rx.Subscription;
import rx.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CompositeSubscription implements Subscription {
    public Set<Subscription> subscriptions;
    public volatile boolean unsubscribed;

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    /**
     * Unsubscribes every element and collects any thrown errors, so one failure does not stop the
     * rest. After the loop the errors are rethrown through Exceptions.throwIfAny. A null
     * collection does nothing.
     */
    public static void OooO0OO(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Subscription unit: subscriptions) {
            try {
                unit.unsubscribe();
            } catch (Throwable error) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(error);
            }
        }
        Exceptions.throwIfAny(errors);
    }

    public void add(Subscription subscription) {
        // An already-finished subscription is not stored at all.
        if (subscription.isUnsubscribed()) {
            return;
        }

        if (!unsubscribed) {
            synchronized (this) {
                // The flag is checked again under the lock, because another thread may have
                // unsubscribed the group between the first check and taking the lock.
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        subscriptions = new HashSet<>(4);
                    }
                    subscriptions.add(subscription);
                    return;
                }
            }
        }

        // Reached only when the group is already unsubscribed, so the newcomer is ended right away
        // instead of being held.
        subscription.unsubscribe();
    }

    public void remove(Subscription subscription) {
        if (unsubscribed) {
            return;
        }

        boolean removed;
        synchronized (this) {
            if (unsubscribed || subscriptions == null) {
                return;
            }
            // Only the set change happens under the lock. The member's own unsubscribe runs
            // outside it, and only if it was actually in the set, so removing an unknown
            // subscription does nothing.
            removed = subscriptions.remove(subscription);
        }
        if (removed) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void unsubscribe() {
        if (unsubscribed) {
            return;
        }

        final Set<Subscription> subscriptions;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            // The set is swapped out under the lock, so its members are unsubscribed exactly once
            // and outside the lock. Any later add sees the flag and unsubscribes its argument
            // instead.
            subscriptions = this.subscriptions;
            this.subscriptions = null;
        }
        OooO0OO(subscriptions);
    }
}
