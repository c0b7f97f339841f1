/*
 * Observable operator that relays upstream items and errors, and on upstream completion subscribes
 * to a SingleSource, emitting its success value as a final item before completing. One
 * ResumeWithObserver serves both phases: it stores the current Disposable as its AtomicReference
 * value, and inSingle keeps the second onSubscribe from reaching downstream, so downstream sees a
 * single onSubscribe for the whole sequence.
 */
package unnamed;


import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Subscribes to a source and when it completes, it subscribes to a single
 * source and relays its success value before completing.
 *
 * @param <T> the value type
 */
public final class ObservableResumeWith<T> extends AbstractObservableWithUpstream<T, T> {
    public final SingleSource<? extends T> fallback;

    public ObservableResumeWith(Observable<T> source, SingleSource<? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ResumeWithObserver<T> parent = new ResumeWithObserver<T>(observer, fallback);

        source.subscribe(parent);
    }

    public static final class ResumeWithObserver<T>
            extends AtomicReference<Disposable>
            implements Observer<T>, SingleObserver<T>, Disposable {

        private static final long serialVersionUID = -1953724749712440952L;
        public final Observer<? super T> downstream;

        public SingleSource<? extends T> other;

        /**
         * Set to true in onComplete before the single is subscribed, so the single's onSubscribe
         * is accepted but not forwarded.
         */
        public boolean inSingle;

        public ResumeWithObserver(Observer<? super T> downstream, SingleSource<? extends T> other) {
            this.downstream = downstream;
            this.other = other;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce rejects a second Disposable while one is held, which is why onComplete
            // clears the reference first.
            if (DisposableHelper.setOnce(this, d)) {
                if (!inSingle) {
                    downstream.onSubscribe(this);
                }
            }
        }

        /**
         * Errors from the upstream and from the single both reach downstream.onError unchanged.
         */
        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            inSingle = true;
            // Clears the finished upstream's Disposable without disposing it, so setOnce can take
            // the single's Disposable next and dispose() then cancels the single.
            DisposableHelper.replace(this, null);
            SingleSource<? extends T> ss = other;
            // Releases the fallback reference once it has been taken.
            other = null;
            ss.subscribe(this);
        }

        @Override
        public void onNext(T e) {
            downstream.onNext(e);
        }

        /**
         * The single's value becomes the last onNext, followed directly by onComplete.
         */
        @Override
        public void onSuccess(T e) {
            downstream.onNext(e);
            downstream.onComplete();
        }
    }
}
