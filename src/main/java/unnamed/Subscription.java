/*
 * Interface that pairs an unsubscribe action with an isUnsubscribed status check.
 */
package unnamed;

public interface Subscription {
    boolean isUnsubscribed();

    void unsubscribe();
}
