package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public final class SingleSubscribeAdapter<T> implements si3.OooO00o<T> {
    public final ej3<T> source;

    public SingleSubscribeAdapter(ej3<T> singleSource) {
        this.source = singleSource;
    }

    @Override
    public void call(gj3<? super T> subscriber) {
        // The observer reaches the subscriber before the source is subscribed, so it is in place
        // before any success or error is delivered.
        SingleEmitterObserver<T> singleEmitterObserver = new SingleEmitterObserver<T>(subscriber);
        subscriber.OooO00o(singleEmitterObserver);
        this.source.OooO0O0(singleEmitterObserver);
    }

    /**
     * The atomic reference holds the disposable received in onSubscribe; unsubscribe and
     * isUnsubscribed both act on that stored value.
     */
    public static final class SingleEmitterObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, hq3 {
        private static final long serialVersionUID = 4758098209431016997L;
        public final gj3<? super T> actual;

        public SingleEmitterObserver(gj3<? super T> subscriber) {
            this.actual = subscriber;
        }

        public boolean isUnsubscribed() {
            return dx.isDisposed(get());
        }

        public void onError(Throwable th) {
            this.actual.OooO0O0(th);
        }

        public void onSubscribe(Disposable disposable) {
            dx.setOnce(this, disposable);
        }

        public void onSuccess(T t) {
            this.actual.OooO0OO(t);
        }

        public void unsubscribe() {
            dx.dispose(this);
        }
    }
}
