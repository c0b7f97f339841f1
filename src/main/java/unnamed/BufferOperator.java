/*
 * Collects every item from an upstream source into one collection and emits it as a single item
 * when the upstream completes. subscribeActual asks the supplier for a fresh collection per
 * subscription; a throwing supplier or a null result is reported to the observer through
 * EmptyDisposable, and the upstream is then never subscribed. BufferExactSubscriber sits between
 * upstream and downstream: onNext adds to the buffer, onComplete emits the buffer and then
 * completes, and onError drops the buffer and forwards the error.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.exceptions.Exceptions;


import java.util.Collection;
import java.util.concurrent.Callable;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

public final class BufferOperator<T, U extends Collection<? super T>> extends AbstractObservableWithUpstream<T, U> {

    public final Callable<U> collectionSupplier;

    public BufferOperator(ObservableSource<T> source, final int count) {
        super(source);
        // count is only the initial capacity of each new ArrayList; the stream is never split into
        // chunks of count items, so everything still lands in one list.
        this.collectionSupplier = (Callable<U>) (Callable) Functions.createArrayList(count);
    }

    public BufferOperator(ObservableSource<T> source, Callable<U> collectionSupplier) {
        super(source);
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public void
    subscribeActual(Observer<? super U> t) {
        U collection;
        try {
            // Called once per subscription, so separate subscribers never share one collection.
            collection = ObjectHelper.requireNonNull(this.collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            // Fatal errors are rethrown here rather than delivered to the observer.
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, t);
            return;
        }
        this.source.subscribe(new BufferExactSubscriber<>(t, collection));
    }

    public static final class BufferExactSubscriber<T, U extends Collection<? super T>> implements Observer<T>, Disposable {
        public final Observer<? super U> downstream;
        public Disposable upstream;
        public U buffer;

        public BufferExactSubscriber(Observer<? super U> actual, U collection) {
            this.downstream = actual;
            this.buffer = collection;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe, so the first upstream is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Passes itself rather than the upstream, so downstream dispose calls go through
                // dispose below.
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onNext(T t) {
            this.buffer.add(t);
        }

        @Override
        public void onError(Throwable t) {
            this.buffer = null;
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // The buffer is read and nulled before emitting, so the collection is handed
            // downstream only once; an upstream that completes with no items still emits an empty
            // collection.
            U b = this.buffer;
            this.buffer = null;
            this.downstream.onNext(b);
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            // upstream is assigned only in onSubscribe, so dispose and isDisposed need onSubscribe
            // to have run first.
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
