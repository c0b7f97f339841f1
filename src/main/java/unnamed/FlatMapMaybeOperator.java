/*
 * Maybe operator that passes each success value of the source through mapper and relays the
 * outcome of the returned MaybeSource downstream. subscribeActual wraps each subscriber in a
 * MapperObserver, which watches the source and is also the Disposable the subscriber receives. The
 * outer Disposable is kept in the upstream field, and the AtomicReference the observer extends
 * holds the inner source's Disposable, so dispose() reaches both stages. An empty or failed source
 * is forwarded directly and the mapper is never called.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;

public final class FlatMapMaybeOperator<T, R> extends Operator<T, R> {
    public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    public FlatMapMaybeOperator(MaybeSource<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super R> observer) {
        source.subscribe(new MapperObserver<T, R>(observer, mapper));
    }

    public static final class MapperObserver<T, R>
            extends AtomicReference<Disposable>
            implements MaybeObserver<T>, Disposable {

        private static final long serialVersionUID = 4375739915521278546L;

        public final MaybeObserver<? super R> downstream;
        public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;
        public Disposable upstream;

        public MapperObserver(MaybeObserver<? super R> observer, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
            this.downstream = observer;
            this.mapper = mapper;
        }

        /**
         * Marks the inner slot disposed first, so an inner source that subscribes later is
         * disposed at once by setOnce, and then cancels the outer source.
         */
        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Reads only the inner slot, which stays null until the inner source subscribes and
            // holds the disposed marker after dispose().
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe. upstream is stored before the downstream gets
            // this observer, so a dispose() called from inside that callback can reach it.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T x) {
            MaybeSource<? extends R> apply = null;
            try {
                // Any Exception from mapper.apply or checkNotNull skips the inner subscription:
                // throwIfFatal rethrows fatal errors, and all others go to onError.
                apply = ValueUtils.checkNotNull(mapper.apply(x), "The mapper returned a null MaybeSource");
            } catch (Exception e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            // If dispose() ran while the mapper was working, the inner source is never subscribed.
            if (!isDisposed()) {
                apply.subscribe(new InnerObserver());
            }
        }

        public final class InnerObserver implements MaybeObserver<R> {

            @Override
            public void onSubscribe(Disposable d) {
                // Stores the inner Disposable in the outer observer's slot; setOnce disposes it
                // right away if that slot was already disposed.
                DisposableHelper.setOnce(MapperObserver.this, d);
            }

            @Override
            public void onSuccess(R value) {
                downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        }

    }
}
