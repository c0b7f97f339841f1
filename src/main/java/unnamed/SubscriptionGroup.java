/*
 * Subscription that gathers others into an RxJava CompositeSubscription, rejects null, and
 * unsubscribes all of them in one call.
 */
package unnamed;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class SubscriptionGroup implements Subscription {
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        // By CompositeSubscription's contract, a subscription added after unsubscribe() is
        // unsubscribed at once instead of kept.
        subscriptions.add(subscription);
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }
}
