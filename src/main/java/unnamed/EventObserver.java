/*
 * Declares the callbacks a subscriber receives: a Disposable on subscription, each item, an error
 * and completion.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface EventObserver<T> {
    void onSubscribe(Disposable disposable);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();

}
