/*
 * Observer that relays upstream events and ties an extra Disposable resource to the subscription's
 * lifetime. The object's own AtomicReference slot holds that resource, and the separate upstream
 * field holds the subscription. dispose clears both, and completion or error disposes both before
 * signalling downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ResourceObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    private static final long serialVersionUID = -8612022020200669122L;

    public final Observer<? super T> downstream;

    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public ResourceObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    public void setResource(Disposable resource) {
        // set disposes any resource it replaces, and once this observer is disposed, a later
        // resource is disposed at once.
        DisposableHelper.set(this, resource);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(upstream);
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Only the upstream slot is checked, so disposing the resource alone does not make this
        // report disposed.
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        dispose();
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        dispose();
        downstream.onError(e);
    }

    @Override
    public void onNext(T o) {
        downstream.onNext(o);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts one subscription; a second is disposed and downstream is not told again.
        if (DisposableHelper.setOnce(this.upstream, d)) {
            downstream.onSubscribe(this);
        }
    }
}
