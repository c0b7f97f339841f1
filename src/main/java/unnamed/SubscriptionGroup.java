package unnamed;

/**
 * Groups subscriptions so that one unsubscribe call releases all of them together.
 */
public final class SubscriptionGroup implements hq3 {
    public final ze3 subscriptions = new ze3();

    public void add(hq3 subscription) {
        // Null is rejected up front so the group never stores an empty slot.
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        subscriptions.OooO00o(subscription);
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
