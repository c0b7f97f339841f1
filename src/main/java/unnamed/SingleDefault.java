/*
 * Turns an ObservableSource into a Single. It emits the upstream's only item, or defaultValue when
 * the upstream completes empty, and fails on a second item or when neither exists. DefaultObserver
 * holds the first item in value until onComplete decides the outcome, and done blocks signals
 * after the first terminal one. For example, 5 then completion gives onSuccess(5); an empty
 * upstream with default 0 gives onSuccess(0); 1 then 2 fails at 2.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.NoSuchElementException;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleDefault<T> extends Single<T> {

    public final ObservableSource<? extends T> source;

    public final T defaultValue;

    public SingleDefault(ObservableSource<? extends T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DefaultObserver<T>(observer, defaultValue));
    }

    public static final class DefaultObserver<T> implements Observer<T>, Disposable {
        public final SingleObserver<? super T> downstream;

        public final T defaultValue;

        public Disposable upstream;
        /**
         * value is null until the first item arrives.
         */
        public T value;
        public boolean done;

        public DefaultObserver(SingleObserver<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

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
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }
            // A second item ends the stream: upstream is disposed and downstream gets
            // IllegalArgumentException.
            if (this.value != null) {
                done = true;
                upstream.dispose();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            this.value = value;
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // Errors after a terminal signal go to the global handler, since downstream may
                // receive only one terminal event.
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T v = value;
            // value is cleared before emitting so the observer no longer holds the item.
            value = null;
            if (v == null) {
                v = defaultValue;
            }
            // An empty upstream with a null defaultValue yields NoSuchElementException.
            if (v == null) {
                downstream.onError(new NoSuchElementException());
            } else {
                downstream.onSuccess(v);
            }
        }
    }
}
