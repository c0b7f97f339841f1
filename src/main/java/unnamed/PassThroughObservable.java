/*
 * Each subscription wraps the downstream in a PassThroughObserver, which hands itself to the
 * downstream as the Disposable. Its dispose and isDisposed calls go straight to the upstream
 * subscription. The downstream therefore sees onSubscribe and then only a terminal signal.
 */
package unnamed;

import io.reactivex.ObservableSource;


import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * Drops all items and passes only the terminal events downstream.
 */

public final
class
PassThroughObservable<T> extends AbstractObservableWithUpstream<T, T> {
    public
    PassThroughObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public
    void
    subscribeActual(Observer<? super T> observer) {
        source.subscribe(new PassThroughObserver<T>(observer));
    }

    public static final class PassThroughObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;

        public Disposable upstream;

        public PassThroughObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stored before notifying the downstream, since the downstream may call dispose or
            // isDisposed from inside its onSubscribe.
            this.upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            // ignored
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            // Relies on onSubscribe having run, as upstream is null until then.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
