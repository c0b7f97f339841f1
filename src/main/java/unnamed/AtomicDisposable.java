/*
 * Keeps a single RxJava Disposable in an atomic reference and acts as a Disposable itself, so
 * disposing the holder disposes whatever it currently holds, all through DisposableHelper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class AtomicDisposable extends AtomicReference<Disposable> implements Disposable {
    private static final long serialVersionUID = -754898800686245608L;

    public AtomicDisposable() {
    }

    public AtomicDisposable(Disposable resource) {
        lazySet(resource);
    }

    /**
     * Stores d without disposing the resource it replaces, unlike setResource, which disposes the
     * old one; once this holder is disposed, both dispose d and return false.
     */
    public boolean replaceResource(Disposable d) {
        return DisposableHelper.replace(this, d);
    }

    public boolean setResource(Disposable d) {
        return DisposableHelper.set(this, d);
    }

    @Override // unnamed.Disposable
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // unnamed.Disposable
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
