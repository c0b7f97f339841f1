/*
 * Turns every upstream signal into a Notification item. Each value becomes an onNext notification,
 * and termination becomes one final notification item followed by a plain onComplete, so
 * downstream never receives onError. The observer is also the downstream's Disposable and forwards
 * dispose and isDisposed to the upstream it got in onSubscribe.
 */
package unnamed;

import io.reactivex.Notification;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaterializeObservable<T> extends AbstractObservableWithUpstream<T, Notification<T>> {

    public MaterializeObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super Notification<T>> t) {
        source.subscribe(new MaterializeObserver<T>(t));
    }

    public static final class MaterializeObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super Notification<T>> downstream;

        public Disposable upstream;

        public MaterializeObserver(Observer<? super Notification<T>> t) {
            this.downstream = t;
        }

        /**
         * Requires onSubscribe to have run first; before that, upstream is null.
         */
        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second Disposable when one is already held. Only the first
            // subscription is kept and passed on.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(Notification.createOnNext(t));
        }

        @Override
        public void onError(Throwable t) {
            // The error is delivered as data and then the stream completes, so downstream sees two
            // signals for one upstream error.
            downstream.onNext(Notification.<T>createOnError(t));
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onNext(Notification.<T>createOnComplete());
            downstream.onComplete();
        }
    }
}
