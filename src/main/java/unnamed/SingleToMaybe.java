/*
 * Adapts a source that ends with a value, a plain completion or an error to an RxJava Observer.
 * create wraps the subscriber in SingleToMaybeObserver, which passes a value to complete(value), a
 * plain completion to complete() and an error to error. The delivery itself is left to
 * DeferredValueDisposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleToMaybe<T> extends Observable<T> {
    public static <T> Observer2<T> create(Observer<? super T> subscriber) {
        return new SingleToMaybe.SingleToMaybeObserver<>(subscriber);
    }

    public static final class SingleToMaybeObserver<T> extends DeferredValueDisposable<T> implements Observer2<T> {
        private static final long serialVersionUID = 7603343402964826922L;
        public Disposable upstream;

        public SingleToMaybeObserver(Observer<? super T> observer) {
            super(observer);
        }

        @Override
        public void dispose() {
            super.dispose();
            this.upstream.dispose();
        }

        @Override
        public void onComplete() {
            complete();
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate disposes any second Disposable and reports it, so upstream
            // is set once, before downstream receives this observer.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }
    }
}
