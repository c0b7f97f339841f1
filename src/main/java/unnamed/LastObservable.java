/*
 * Reactive operator that forwards only the final item of the upstream Observable. LastObserver
 * overwrites its held value on each onNext, and on completion emits that value, if any, followed
 * by onComplete. An error drops the held value and passes the error on. The observer itself is
 * handed downstream as the Disposable, so disposing clears the value and cancels upstream.
 */
package unnamed;

import io.reactivex.ObservableSource;


import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

public final class LastObservable<T> extends AbstractObservableWithUpstream<T, T> {
    public LastObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new LastObserver<>(observer));
    }

    public static final class LastObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;

        public Disposable upstream;

        public T value;

        public LastObserver(Observer<? super T> observer) {
            downstream = observer;
        }

        public void emitLast() {
            T o = value;
            // RxJava forbids null items, so null here means nothing arrived or it was cleared; an
            // empty source then completes with no onNext.
            if (o != null) {
                value = null;
                downstream.onNext(o);
            }
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            value = null;
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            emitLast();
        }

        @Override
        public void onError(Throwable e) {
            value = null;
            downstream.onError(e);
        }

        @Override
        public void onNext(T o) {
            value = o;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second subscription, so upstream is assigned once and downstream
            // sees onSubscribe only once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }
    }
}
