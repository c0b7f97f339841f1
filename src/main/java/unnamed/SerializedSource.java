/*
 * Observer calls go through a SerializedObserver around actual, so events from several threads
 * reach actual one after another. Subscribing is forwarded to actual through unsafeSubscribe,
 * which adds no SafeSubscriber wrapper.
 */
package unnamed;

import rx.Subscriber;
import rx.observers.SerializedObserver;

/**
 * Serialized view of a TransformingSource: its Observer calls reach the wrapped one at a time;
 * subscribers subscribe to the wrapped one.
 */
public final class SerializedSource<T, R> extends TransformingSource<T, R> {
    public final SerializedObserver<T> observer;
    public final TransformingSource<T, R> actual;

    public SerializedSource(final TransformingSource<T, R> actual) {
        // The OnSubscribe captures the constructor parameter because the field cannot be read
        // before super returns.
        super(new OnSubscribe<R>() {
            @Override
            public void call(Subscriber<? super R> child) {
                actual.unsafeSubscribe(child);
            }
        });
        this.actual = actual;
        this.observer = new SerializedObserver<T>(actual);
    }

    @Override
    public void onCompleted() {
        observer.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onNext(T t) {
        observer.onNext(t);
    }
}
