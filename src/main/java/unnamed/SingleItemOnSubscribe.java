/*
 * Bridges an RxJava 1 Observable into a Single. Exactly one item succeeds, and no items fail with
 * NoSuchElementException. A second item fails with IllegalArgumentException and unsubscribes, and
 * the done flag then keeps a later onCompleted from signalling again.
 */
package unnamed;

import java.util.NoSuchElementException;
import rx.SingleSubscriber;
import rx.Subscriber;

/**
 * Subscribes to an Observable and delivers its only item to a SingleSubscriber.
 *
 * @param <T> the element type
 */
public class SingleItemOnSubscribe<T> implements rx.Single.OnSubscribe<T> {
    public final rx.Observable<T> source;

    public SingleItemOnSubscribe(rx.Observable<T> source) {
        this.source = source;
    }

    public static <T> SingleItemOnSubscribe<T> from(rx.Observable<T> source) {
        return new SingleItemOnSubscribe<>(source);
    }

    @Override
    public void call(final SingleSubscriber<? super T> singleSubscriber) {
        // The done, hasValue and value fields are plain, not volatile, because the Observable
        // contract delivers signals serially to one subscriber.
        Subscriber<T> parent = new Subscriber<T>() {
            public boolean done;
            public boolean hasValue;
            public T value;

            @Override
            public void onStart() {
                // request two items so that a second emission can be detected
                request(2);
            }

            @Override
            public void onCompleted() {
                // Only the too-many-items path sets done. For example, items 1 and 2 followed by
                // completion produce one error and no success.
                if (!done) {
                    if (hasValue) {
                        singleSubscriber.onSuccess(value);
                    } else {
                        singleSubscriber
                                .onError(new NoSuchElementException("Observable emitted no items"));
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                singleSubscriber.onError(e);
                unsubscribe();
            }

            @Override
            public void onNext(T t) {
                if (hasValue) {
                    done = true;
                    singleSubscriber.onError(new IllegalArgumentException(
                            "Observable emitted too many elements"));
                    unsubscribe();
                } else {
                    hasValue = true;
                    value = t;
                }
            }
        };
        // Adding the parent to the single subscriber means that unsubscribing from the Single also
        // unsubscribes from the source.
        singleSubscriber.add(parent);
        // unsafeSubscribe skips the SafeSubscriber wrapper that subscribe would add, so the done
        // checks here handle early termination.
        source.unsafeSubscribe(parent);
    }
}
