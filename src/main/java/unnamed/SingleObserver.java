/*
 * Receives a subscription's Disposable plus either a success value or an error.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

public interface SingleObserver<T> {

    void onSubscribe(Disposable disposable);

    void onSuccess(T t);

    void onError(Throwable e);

}
