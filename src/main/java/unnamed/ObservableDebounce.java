/*
 * Debounces an observable: each upstream item starts an inner observer on the source that
 * debounceSelector picks for it. That item reaches downstream only if its inner source emits or
 * completes before the next item arrives. A volatile counter tags each item, and the inner
 * observer for an item is discarded and disposed when a newer one arrives, so only the latest item
 * can pass. On upstream completion the pending item, if any, is emitted first.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Debounces the values from the source observable by holding back the latest item
 * until the ObservableSource selected for that item emits or completes.
 *
 * @param <T> the value type
 * @param <U> the debounce item type; ignored
 */
public final class ObservableDebounce<T, U> extends AbstractObservableWithUpstream<T, T> {
    public final Function<? super T, ? extends ObservableSource<U>> debounceSelector;

    public ObservableDebounce(ObservableSource<T> source,
                              Function<? super T, ? extends ObservableSource<U>> debounceSelector) {
        super(source);
        this.debounceSelector = debounceSelector;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // Downstream is serialized because inner observers and the upstream can signal from
        // different threads.
        source.subscribe(new DebounceSubscriber<T, U>(new SerializedObserver<T>(t), debounceSelector));
    }

    public static final class DebounceSubscriber<T, U> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;
        public final Function<? super T, ? extends ObservableSource<U>> debounceSelector;
        public Disposable upstream;

        public final AtomicReference<Disposable> debouncer = new AtomicReference<Disposable>();

        /**
         * Incremented by every onNext; an inner observer may emit only if the index it captured
         * still equals this value.
         */
        public volatile long index;

        public boolean done;

        public DebounceSubscriber(Observer<? super T> actual,
                                  Function<? super T, ? extends ObservableSource<U>> debounceSelector) {
            this.downstream = actual;
            this.debounceSelector = debounceSelector;
        }

        @Override
        public void onSubscribe(Disposable s) {
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // Bumping the index first means a stale inner that fires concurrently fails the check
            // in emit: after items A (1) and B (2), A's inner sees 2 and is dropped.
            long idx = index + 1;
            index = idx;

            Disposable d = debouncer.get();
            if (d != null) {
                // Stops the previous item's selector source, since its value can no longer win.
                d.dispose();
            }

            ObservableSource<U> p;

            try {
                p = ObjectHelper.requireNonNull(debounceSelector.apply(t), "The ObservableSource supplied is null");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A failing selector tears down both the upstream and the current inner before the
                // error is delivered.
                dispose();
                downstream.onError(e);
                return;
            }

            DebounceInner<T, U> dis = new DebounceInner<T, U>(this, idx, t);

            // The swap succeeds only if the slot still holds the old inner; if onError or dispose
            // set it to DISPOSED in the meantime, the new inner is never subscribed.
            if (debouncer.compareAndSet(d, dis)) {
                p.subscribe(dis);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Any pending item is discarded; errors do not flush it.
            DisposableHelper.dispose(debouncer);
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            Disposable d = debouncer.get();
            // A DISPOSED slot means an error or dispose already happened, so neither the pending
            // item nor completion is sent.
            if (d != DisposableHelper.DISPOSED) {
                @SuppressWarnings("unchecked")
                DebounceInner<T, U> dis = (DebounceInner<T, U>) d;
                if (dis != null) {
                    // Flushes the latest item without waiting for its selector, so source items 1,
                    // 2 then complete still deliver 2.
                    dis.emit();
                }
                DisposableHelper.dispose(debouncer);
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
            DisposableHelper.dispose(debouncer);
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        public void emit(long idx, T value) {
            // Drops the value when a newer item has arrived since this one was captured.
            if (idx == index) {
                downstream.onNext(value);
            }
        }

        public static final class DebounceInner<T, U> extends DisposableObserver<U> {

            public final DebounceSubscriber<T, U> parent;

            public final long index;

            public final T value;

            public boolean done;

            /**
             * Guards emit, which the parent's onComplete and this observer's own signals can both
             * call; the value goes out at most once.
             */
            public final AtomicBoolean once = new AtomicBoolean();

            public DebounceInner(DebounceSubscriber<T, U> parent, long index, T value) {
                this.parent = parent;
                this.index = index;
                this.value = value;
            }

            @Override
            public void onNext(U t) {
                if (done) {
                    return;
                }
                done = true;
                // The first item is enough; disposing stops the selector source from producing
                // more.
                dispose();
                emit();
            }

            @Override
            public void onError(Throwable t) {
                if (done) {
                    // Errors after this observer has finished have no downstream to go to, so they
                    // go to the global handler.
                    RxJavaPlugins.onError(t);
                    return;
                }
                done = true;
                parent.onError(t);
            }

            @Override
            public void onComplete() {
                if (done) {
                    return;
                }
                done = true;
                // A selector source that completes without emitting still releases the held item.
                emit();
            }

            public void emit() {
                if (once.compareAndSet(false, true)) {
                    parent.emit(index, value);
                }
            }

        }
    }

}
