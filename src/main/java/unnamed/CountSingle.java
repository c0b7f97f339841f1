/*
 * Counts the items an ObservableSource emits and delivers the total as a single Long once the
 * source completes. Each subscription wraps the downstream SingleObserver in a fresh
 * CountObserver, which increments on every item, then emits the count on completion or passes the
 * error through. The operator can also be turned into its Observable form, backed by
 * ObservableCount over the same source.
 */
package unnamed;

import io.reactivex.internal.operators.observable.ObservableCount;

import io.reactivex.internal.fuseable.FuseToObservable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class CountSingle<T> extends Single<Long> implements FuseToObservable<Long> {

    public static final class CountObserver implements Observer<Object>, Disposable {
        /**
         * Starts at zero, so a source that completes without items yields 0.
         */
        public long count;
        public final SingleObserver<? super Long> downstream;
        public Disposable upstream;

        public CountObserver(SingleObserver<? super Long> singleObserver) {
            this.downstream = singleObserver;
        }

        @Override
        public void dispose() {
            // Disposes the real upstream first, then swaps in the DISPOSED marker so that later
            // isDisposed calls report true.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Marking upstream as DISPOSED before signalling makes isDisposed report true once the
            // terminal event has been delivered.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(Long.valueOf(this.count));
        }

        @Override
        public void onError(Throwable th) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }

        @Override
        public void onNext(Object item) {
            this.count++;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate rejects a second subscription while one is already set, so the downstream
            // receives onSubscribe only once, with this observer as its handle.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public final ObservableSource<T> source;

    public CountSingle(ObservableSource<T> source2) {
        this.source = source2;
    }

    @Override
    public Observable<Long> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableCount<>(this.source));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Long> singleObserver) {
        // Each subscriber gets its own CountObserver, so counts are never shared between
        // subscriptions.
        this.source.subscribe(new CountObserver(singleObserver));
    }
}
