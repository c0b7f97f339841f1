package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * An {@link Observer5} that keeps its upstream {@link Disposable} so that it can be
 * disposed from outside.
 *
 * @param <T> the value type
 */
public abstract class DisposableObserverBase<T> implements Observer<T>, Disposable {
    public final AtomicReference<Disposable> disposable = new AtomicReference<Disposable>();

    @Override
    public final void onSubscribe(Disposable d) {
        // setOnce accepts only the first Disposable, so onStart runs at most once.
        if (DisposableHelper2.setOnce(this.disposable, d, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the subscription has been set on this observer; override this
     * to perform initialization.
     */
    public void onStart() {
    }

    @Override
    public final boolean isDisposed() {
        // True only after dispose() stored DISPOSED. The initial null before subscribe counts as
        // not disposed.
        return disposable.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(disposable);
    }
}
