/*
 * Callbacks for an operation with no result value: a Disposable handle, completion, or a Throwable
 * failure.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface CompletionObserver {
    void onComplete();

    void onError(Throwable th);

    void onSubscribe(Disposable disposable);
}
