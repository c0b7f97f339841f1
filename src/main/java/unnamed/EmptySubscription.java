package unnamed;

import rx.Subscription;

/**
 * A {@link Subscription} that is always unsubscribed.
 */
public enum EmptySubscription implements Subscription {
    /**
     * This is the single shared instance. It always reports unsubscribed, and calling unsubscribe
     * has no effect.
     */
    INSTANCE;

    @Override
    public boolean isUnsubscribed() {
        return true;
    }

    @Override
    public void unsubscribe() {
    }
}
