/*
 * Extends Observer3 with hooks to attach a Disposable or Cancellable and to query disposal.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface DisposableEmitter<T> extends Observer3<T> {

    void setDisposable(Disposable d);


    void setCancellable(Cancellable c);


    boolean isDisposed();
}
