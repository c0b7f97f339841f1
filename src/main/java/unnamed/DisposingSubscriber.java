package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * A convenient base class for observers that keeps the upstream {@link Disposable} so it can be cancelled.
 */
public abstract class DisposingSubscriber<T> implements Observer<T> {
    private Disposable upstream;

    /**
     * Only valid after onSubscribe, because upstream is null until then; upstream is marked
     * DISPOSED before the old one is disposed.
     */
    public final void cancel() {
        Disposable upstream = this.upstream;
        this.upstream = DisposableHelper.DISPOSED;
        upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // A second subscription is rejected, so onStart runs at most once, for the accepted one.
        if (DisposableHelper2.validateNext(this.upstream, disposable, getClass())) {
            this.upstream = disposable;
            onStart();
        }
    }

    /**
     * Hook that runs once the upstream is set; does nothing by default.
     */
    public void onStart() {
    }

}
