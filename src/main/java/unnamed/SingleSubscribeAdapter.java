/*
 * Bridges an RxJava 2 SingleSource into an RxJava 1 Single.OnSubscribe. Each v1 subscription gets
 * an observer that forwards success and error to the v1 subscriber and holds the upstream
 * disposable, so unsubscribing on the v1 side disposes the v2 source.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;
import rx.SingleSubscriber;
import rx.Subscription;

public final class SingleSubscribeAdapter<T> implements rx.Single.OnSubscribe<T> {
    public final SingleSource<T> source;

    public SingleSubscribeAdapter(SingleSource<T> singleSource) {
        this.source = singleSource;
    }

    @Override
    public void call(SingleSubscriber<? super T> subscriber) {
        // The observer is added to the subscriber before subscribing, so an unsubscribe arriving
        // during subscription still reaches it.
        SingleEmitterObserver<T> singleEmitterObserver = new SingleEmitterObserver<T>(subscriber);
        subscriber.add(singleEmitterObserver);
        this.source.subscribe(singleEmitterObserver);
    }

    /**
     * Extends AtomicReference so the upstream disposable can be set and disposed atomically
     * through DisposableHelper.
     */
    public static final class SingleEmitterObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Subscription {
        private static final long serialVersionUID = 4758098209431016997L;
        public final SingleSubscriber<? super T> actual;

        public SingleEmitterObserver(SingleSubscriber<? super T> subscriber) {
            this.actual = subscriber;
        }

        /**
         * True once dispose has replaced the held reference with the disposed marker.
         */
        public boolean isUnsubscribed() {
            return DisposableHelper.isDisposed(get());
        }

        public void onError(Throwable th) {
            this.actual.onError(th);
        }

        /**
         * setOnce stores only the first disposable; a later one is disposed instead of replacing
         * it, and if this was already unsubscribed the incoming one is disposed at once.
         */
        public void onSubscribe(Disposable disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        public void onSuccess(T t) {
            this.actual.onSuccess(t);
        }

        public void unsubscribe() {
            DisposableHelper.dispose(this);
        }
    }
}
