/*
 * Maps each upstream item to a SingleSource and subscribes to all of them at once, emitting their
 * successes downstream in the order they succeed, not source order. FlatMapSingleMainObserver
 * observes the upstream, and every Single gets its own InnerObserver kept in a CompositeDisposable
 * so they can be cancelled together. The AtomicInteger the main observer extends is a
 * work-in-progress counter letting one thread emit at a time; values arriving meanwhile wait in a
 * shared queue that drainLoop empties. The active counter starts at 1 for the upstream, and the
 * stream terminates once it is zero and the queue is empty.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.SingleObserver;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;


import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.SingleSource;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableFlatMapSingle<T, R> extends AbstractObservableWithUpstream<T, R> {

    public final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    /**
     * When true, errors are collected and reported only after the upstream and every inner Single
     * finish; when false, the first error ends the stream.
     */
    public final boolean delayErrors;

    public ObservableFlatMapSingle(ObservableSource<T> source,
                                   Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        source.subscribe(new FlatMapSingleMainObserver<T, R>(observer, mapper, delayErrors));
    }

    public static final class FlatMapSingleMainObserver<T, R>
            extends AtomicInteger implements Observer<T>, Disposable {

        private static final long serialVersionUID = 8600231336733376951L;

        public final Observer<? super R> downstream;

        public final Function<? super T, ? extends SingleSource<? extends R>> mapper;

        public final boolean delayErrors;

        /**
         * Holds every InnerObserver still running, so dispose and a fail-fast error can cancel
         * them all.
         */
        public final CompositeDisposable set;

        /**
         * Accumulates errors; after terminate() takes them out, further addThrowable calls return
         * false.
         */
        public final AtomicThrowable errors;

        /**
         * Sources not yet finished: 1 for the upstream plus one per subscribed Single. For
         * example, upstream done with two Singles pending leaves 2.
         */
        public final AtomicInteger active;

        /**
         * Stays null until getOrCreateQueue is needed, which happens when a success arrives while
         * another thread holds the emission counter.
         */
        public final AtomicReference<SpscLinkedArrayQueue<R>> queue;

        public Disposable upstream;

        public volatile boolean cancelled;

        public FlatMapSingleMainObserver(Observer<? super R> downstream,
                                  Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.set = new CompositeDisposable();
            this.errors = new AtomicThrowable();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<SpscLinkedArrayQueue<R>>();
        }

        public void clearQueue() {
            SpscLinkedArrayQueue<R> q = queue.get();
            if (q != null) {
                q.clear();
            }
        }

        @Override
        public void dispose() {
            // The flag is set first so that onNext and drainLoop stop subscribing and emitting.
            cancelled = true;
            upstream.dispose();
            set.dispose();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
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
            SingleSource<? extends R> source;
            try {
                // A null Single from the mapper becomes a NullPointerException and is handled like
                // a mapper failure.
                source = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Upstream is disposed so no more items arrive; onError then also accounts for the
                // upstream in active.
                upstream.dispose();
                onError(ex);
                return;
            }

            // Incremented before subscribing so a Single that succeeds synchronously cannot drop
            // active to zero while others are pending.
            active.getAndIncrement();

            InnerObserver inner = new InnerObserver();

            // set.add returns false once the set is disposed, so no Single is subscribed after
            // cancellation or a fail-fast error.
            if (!cancelled && set.add(inner)) {
                source.subscribe(inner);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The decrement accounts for the finished upstream.
            active.decrementAndGet();
            if (errors.addThrowable(e)) {
                if (!delayErrors) {
                    // Fail-fast mode cancels all running Singles; drainLoop then delivers the
                    // error.
                    set.dispose();
                }
                drain();
            } else {
                // Reached when errors were already terminated; the late error goes to the global
                // handler instead.
                RxJavaPlugins.onError(e);
            }

        }

        @Override
        public void onComplete() {
            active.decrementAndGet();
            drain();
        }

        public void drain() {
            // Only the call that moves the counter from 0 runs the loop. Others just raise it, so
            // the running loop goes around again.
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        public void innerSuccess(InnerObserver inner, R value) {
            set.delete(inner);

            // Fast path: if nobody is emitting, the CAS from 0 to 1 takes ownership and the value
            // goes downstream without the queue.
            if (get() == 0) {
                boolean d;
                if (compareAndSet(0, 1)) {

                    downstream.onNext(value);

                    // Decremented after onNext; if this was the last source and nothing is queued,
                    // the stream terminates here.
                    d = active.decrementAndGet() == 0;
                    SpscLinkedArrayQueue<R> q = queue.get();

                    if (d && (q == null || q.isEmpty())) {
                        Throwable ex = errors.terminate();
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }
                    // Releases ownership. If other calls raised the counter meanwhile, the loop
                    // continues to serve them.
                    if (decrementAndGet() == 0) {
                        return;
                    }

                    drainLoop();
                    return;
                }
            }

            // Slow path: another thread is emitting, so the value is queued for it.
            SpscLinkedArrayQueue<R> q = getOrCreateQueue();

            // SpscLinkedArrayQueue allows a single producer, but several Singles may succeed
            // concurrently, so offers are serialized.
            synchronized (q) {
                q.offer(value);
            }

            // Decremented only after the offer, so drainLoop never sees active at zero with the
            // value still missing from the queue.
            active.decrementAndGet();
            if (getAndIncrement() != 0) {
                return;
            }
            drainLoop();
        }

        public void innerError(InnerObserver inner, Throwable e) {
            set.delete(inner);
            if (errors.addThrowable(e)) {
                if (!delayErrors) {
                    // Fail-fast mode stops both the upstream and every other Single.
                    upstream.dispose();
                    set.dispose();
                }
                active.decrementAndGet();
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        public SpscLinkedArrayQueue<R> getOrCreateQueue() {
            // If two threads race, the CAS loser rereads and returns the winner's queue.
            // Observable.bufferSize() sets its chunk capacity.
            for (; ; ) {
                SpscLinkedArrayQueue<R> current = queue.get();
                if (current != null) {
                    return current;
                }
                current = new SpscLinkedArrayQueue<R>(Observable.bufferSize());
                if (queue.compareAndSet(null, current)) {
                    return current;
                }
            }
        }

        public void drainLoop() {
            // missed is the amount of the counter this pass has consumed.
            int missed = 1;
            final Observer<? super R> a = downstream;
            final AtomicInteger n = active;
            final AtomicReference<SpscLinkedArrayQueue<R>> qr = queue;

            for (; ; ) {

                if (cancelled) {
                    clearQueue();
                    return;
                }

                // Fail-fast: the error is reported even if values are still queued, and those
                // values are discarded.
                if (!delayErrors && errors.get() != null) {
                    Throwable ex = errors.terminate();
                    clearQueue();
                    a.onError(ex);
                    return;
                }

                // active is read before polling, so isDone with an empty queue means no value can
                // still arrive.
                boolean isDone = n.get() == 0;
                SpscLinkedArrayQueue<R> q = qr.get();
                Object v = q != null ? q.poll() : null;
                boolean empty = v == null;

                if (isDone && empty) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    return;
                }

                if (empty) {
                    // Subtracts the handled work. A nonzero result means drain was called again
                    // meanwhile, so the loop repeats.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    @SuppressWarnings("unchecked")
                    R u = (R) v;

                    a.onNext(u);
                }
            }
        }

        /**
         * A non-static inner class, so it reports to its parent's innerSuccess and innerError
         * while holding its own Single's Disposable.
         */
        public final class InnerObserver extends AtomicReference<Disposable>
                implements SingleObserver<R>, Disposable {

            private static final long serialVersionUID = -502562646270949838L;

            @Override
            public void onSubscribe(Disposable d) {
                // setOnce keeps the first Disposable.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R value) {
                innerSuccess(this, value);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }
        }
    }
}
