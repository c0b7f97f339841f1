/*
 * Callbacks for an asynchronous source: subscription handle, success value, completion or error.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface Observer2<T> {
    void onComplete();
    void onError(Throwable th);
    void onSubscribe(Disposable disposable);
    void onSuccess(T t);
}
