/*
 * Reduces every value of an ObservableSource into one Maybe result. The first value seeds the
 * accumulator, and each later value is combined with it by the reducer. On completion the
 * accumulator goes downstream as onSuccess, or as onComplete if no value arrived. The done flag
 * makes the first terminal event final and ignores anything after it.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ReduceOperator<T> extends Maybe<T> {

    public final ObservableSource<T> source;

    public final ThrowingBiFunction<T, T, T> reducer;

    public ReduceOperator(ObservableSource<T> source, ThrowingBiFunction<T, T, T> reducer) {
        this.source = source;
        this.reducer = reducer;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new ReduceObserver<T>(observer, reducer));
    }

    public static final class ReduceObserver<T> implements  Observer<T>, Disposable {

        public final MaybeObserver<? super T> downstream;

        public final ThrowingBiFunction<T, T, T> reducer;

        public Disposable upstream;

        /**
         * Null means no value has been seen yet, which relies on the source never emitting null.
         */
        public T accumulator;

        public boolean done;

        public ReduceObserver(MaybeObserver<? super T> actual, ThrowingBiFunction<T, T, T> reducer) {
            this.downstream = actual;
            this.reducer = reducer;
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
            T a = accumulator;
            // Example with addition over 1, 2, 3: the accumulator becomes 1, then 3, then 6, and
            // onComplete emits 6.
            if (a == null) {
                accumulator = value;
            } else {
                try {
                    accumulator = ValueUtils.checkNotNull(reducer.apply(a, value), "The reducer returned a null value");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error after termination cannot go downstream, so it is handed to the global
            // RxJavaPlugins error handler.
            if (done) {
               RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            accumulator = null;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T a = accumulator;
            accumulator = null;
            if (a != null) {
                downstream.onSuccess(a);
            } else {
                downstream.onComplete();
            }
        }
    }
}
