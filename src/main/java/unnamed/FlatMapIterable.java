/*
 * Subscribes a FlatMapIterableObserver to the source, which maps each upstream value through
 * mapper and sends the resulting elements downstream one by one, in order, before the next
 * upstream value is handled. The observer marks termination by setting upstream to
 * DisposableHelper.DISPOSED, so later signals are ignored and late errors go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;

import java.util.Iterator;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Maps a sequence of values into Iterables and emits these values one by one in a flattened fashion.
 *
 * @param <T> the source value type
 * @param <R> the output value type
 */
public final class FlatMapIterable<T, R> extends AbstractObservableWithUpstream<T, R> {
    public final Function<? super T, ? extends Iterable<? extends R>> mapper;

    public FlatMapIterable(ObservableSource<T> source, Function<? super T, ? extends Iterable<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        source.subscribe(new FlatMapIterableObserver<T, R>(observer, mapper));
    }

    public static final class FlatMapIterableObserver<T, R> implements Observer<T>, Disposable {

        public final Observer<? super R> downstream;

        public final Function<? super T, ? extends Iterable<? extends R>> mapper;

        public Disposable upstream;

        public FlatMapIterableObserver(Observer<? super R> actual, Function<? super T, ? extends Iterable<? extends R>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription, leaving the first upstream in place.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            // Values arriving after an error, completion or dispose are dropped.
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            Iterator<? extends R> it;
            boolean b;
            try {
                // The mapper, iterator creation and first hasNext share one guard; any non-fatal
                // failure disposes upstream and ends the stream with onError.
                it = mapper.apply(value).iterator();

                b = it.hasNext();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Disposing the upstream object does not change the field, so the onError call
                // below still reaches downstream.
                upstream.dispose();
                onError(ex);
                return;
            }

            // An empty Iterable emits nothing and the stream simply waits for the next upstream
            // value.
            if (!b) {
                return;
            }

            Observer<? super R> a = downstream;
            for (; ; ) {
                R v;

                try {
                    // A null element becomes a NullPointerException and is reported as an error
                    // instead of being emitted.
                    v = ObjectHelper.requireNonNull(it.next(), "The iterator returned a null value");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                    return;
                }

                a.onNext(v);

                try {
                    b = it.hasNext();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                    return;
                }

                if (!b) {
                    break;
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (upstream == DisposableHelper.DISPOSED) {
                // A second terminal signal cannot go downstream, so it is handed to the global
                // error handler.
                RxJavaPlugins.onError(t);
                return;
            }
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Repeated completions, or completion after an error, are ignored.
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Swapping in the DISPOSED marker after disposing makes every later onNext, onError or
            // onComplete take its early exit.
            upstream.dispose();

            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
