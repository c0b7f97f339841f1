/*
 * Subscribing on the 2.x side creates an AdapterObserver and gives it to the downstream observer
 * as its Disposable. The observer is then subscribed to the 1.x source. Success and error signals
 * are forwarded to the downstream, and dispose maps to the 1.x unsubscribe.
 */
package unnamed;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Wraps an 1.x Single and exposes it as a 2.x Single.
 *
 * @param <T> the value type
 */
public final class RxSingleAdapter<T> extends Single<T> {
    public final rx.Single<T> source;

    public RxSingleAdapter(rx.Single<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> s) {
        final AdapterObserver<T> ao = new AdapterObserver<T>(s);
        // onSubscribe must come before subscribing to the source. This way the downstream already
        // holds its Disposable when the first signal arrives, as 2.x observers expect.
        s.onSubscribe(ao);
        source.subscribe(ao);
    }

    /**
     * Serves both as the 1.x subscriber of the source and as the 2.x Disposable of the downstream.
     * Disposing it therefore unsubscribes it from the source.
     */
    public static final class AdapterObserver<T> extends rx.SingleSubscriber<T> implements Disposable {

        public final SingleObserver<? super T> downstream;

        public AdapterObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            // A 2.x Single must not emit null, so a null success from 1.x reaches the downstream
            // as an error instead.
            if (value == null) {
                downstream.onError(new NullPointerException("The upstream 1.x Single signalled a null value which is not supported in 2.x"));
            } else {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void dispose() {
            unsubscribe();
        }

        @Override
        public boolean isDisposed() {
            return isUnsubscribed();
        }
    }
}
