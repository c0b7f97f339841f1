/*
 * Callbacks for a subscription: its start, each item, a failure, and completion.
 */
package unnamed;

public interface ResultObserver<T> {
    void onSubscribe2(InnerSubscriber<T> subscription);

    void onComplete2();

    void onItem(InnerSubscriber<T> subscription, T item);

    void onFailure(InnerSubscriber<T> subscription, Throwable throwable);
}
