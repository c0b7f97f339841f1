/*
 * Pairs every value from the upstream (left) with every value from a second source (right) whose
 * window is still open, emitting resultSelector(left, right) for each pair. Each value opens a
 * window through the ObservableSource returned by leftEnd or rightEnd, and that window closes when
 * its LeftRightEndObserver enqueues a close. Values and closes from both sides go into one queue,
 * handled by a single drain loop in JoinSubscription that keeps open values in the lefts and
 * rights maps. The join completes once both sources have ended and the queue is empty, and the
 * first error disposes everything and goes downstream.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import io.reactivex.ObservableSource;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;


import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observer;
import io.reactivex.Observable;

public final class ObservableJoin<TLeft, TRight, TLeftEnd, TRightEnd, R> extends AbstractObservableWithUpstream<TLeft, R> {


    public final ObservableSource<? extends TRight> rightSource;

    public final Function<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEnd;

    public final Function<? super TRight, ? extends ObservableSource<TRightEnd>> rightEnd;

    public final ThrowingBiFunction<? super TLeft, ? super TRight, ? extends R> resultSelector;

    public ObservableJoin(ObservableSource<TLeft> source, ObservableSource<? extends TRight> other,
                          Function<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEnd,
                          Function<? super TRight, ? extends ObservableSource<TRightEnd>> rightEnd,
                          ThrowingBiFunction<? super TLeft, ? super TRight, ? extends R> resultSelector) {
        super(source);
        this.rightSource = other;
        this.leftEnd = leftEnd;
        this.rightEnd = rightEnd;
        this.resultSelector = resultSelector;
    }


    @Override
    public void subscribeActual(Observer<? super R> observer) {

        // The downstream gets the parent as its Disposable before either source is subscribed, so
        // it can cancel as soon as values start.
        ObservableJoin.JoinSubscription<TLeft, TRight, TLeftEnd, TRightEnd, R> parent = new ObservableJoin.JoinSubscription<>(observer, leftEnd, rightEnd, resultSelector);

        observer.onSubscribe(parent);

        // Both outer observers join the composite before subscribing, so a dispose during
        // subscription reaches them too.
        JoinObservers.LeftRightObserver left = new JoinObservers.LeftRightObserver(parent, true);
        parent.disposables.add(left);
        JoinObservers.LeftRightObserver right = new JoinObservers.LeftRightObserver(parent, false);
        parent.disposables.add(right);

        source.subscribe(left);
        rightSource.subscribe(right);
    }

    public static final class JoinSubscription<TLeft, TRight, TLeftEnd, TRightEnd, R>
            extends AtomicInteger
            implements Disposable, JoinObservers.JoinSupport {

        private static final long serialVersionUID = -6071216598687999801L;

        public final Observer<? super R> downstream;

        public final CompositeDisposable disposables;

        /**
         * Entries are stored as pairs: an Integer mode followed by its value or closing observer,
         * so two polls read one entry.
         */
        public final SpscLinkedArrayQueue<Object> queue;

        /**
         * Open left values keyed by their index. LinkedHashMap keeps insertion order, so the pairs
         * for a new value come out in the arrival order of the stored side.
         */
        public final Map<Integer, TLeft> lefts;

        public final Map<Integer, TRight> rights;

        public final AtomicReference<Throwable> error;

        public final Function<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEnd;

        public final Function<? super TRight, ? extends ObservableSource<TRightEnd>> rightEnd;

        public final ThrowingBiFunction<? super TLeft, ? super TRight, ? extends R> resultSelector;

        /**
         * Counts outer sources that have not completed or failed, starting at 2. Completion is
         * sent only when this count is 0 and the queue is empty.
         */
        public final AtomicInteger active;

        /**
         * leftIndex and rightIndex are changed only inside drain, which runs on one thread at a
         * time, so they need no atomics.
         */
        public int leftIndex;

        public int rightIndex;

        /**
         * These Integer constants are enqueued as the same objects that drain compares with ==, so
         * the identity comparison matches.
         */
        public static final Integer LEFT_VALUE = 1;

        public static final Integer RIGHT_VALUE = 2;

        public static final Integer LEFT_CLOSE = 3;

        public static final Integer RIGHT_CLOSE = 4;

        public volatile boolean cancelled;

        public JoinSubscription(Observer<? super R> actual,
                         Function<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEnd,
                         Function<? super TRight, ? extends ObservableSource<TRightEnd>> rightEnd,
                         ThrowingBiFunction<? super TLeft, ? super TRight, ? extends R> resultSelector) {
            this.downstream = actual;
            this.disposables = new CompositeDisposable();
            this.queue = new SpscLinkedArrayQueue<>(Observable.bufferSize());
            this.lefts = new LinkedHashMap<>();
            this.rights = new LinkedHashMap<>();
            this.error = new AtomicReference<>();
            this.leftEnd = leftEnd;
            this.rightEnd = rightEnd;
            this.resultSelector = resultSelector;
            this.active = new AtomicInteger(2);
        }

        /**
         * Fatal errors are rethrown at once. Any other error is recorded, queued work is dropped,
         * every source and window is disposed, and onError is signalled.
         */
        public void fail(Throwable e, Observer<?> a, SpscLinkedArrayQueue<?> q) {
            Exceptions.throwIfFatal(e);
            ExceptionHelper.addThrowable(error, e);
            q.clear();
            disposeAll();
            errorAll(a);
        }

        @Override
        public void enqueueClose(boolean isLeft, JoinObservers.LeftRightEndObserver client) {
            // The lock keeps the mode and value of each entry together and serializes offers. The
            // queue expects a single producer, while both sides may emit from different threads.
            synchronized (this) {
                queue.offer(isLeft ? LEFT_CLOSE : RIGHT_CLOSE, client);
            }
            drain();
        }

        @Override
        public void enqueueValue(boolean isLeft, Object value) {
            synchronized (this) {
                queue.offer(isLeft ? LEFT_VALUE : RIGHT_VALUE, value);
            }
            drain();
        }

        @Override
        public void onOuterError(Throwable e) {
            if (ExceptionHelper.addThrowable(error, e)) {
                active.decrementAndGet();
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onInnerError(Throwable e) {
            // A window error leaves the active count unchanged; drain picks up the recorded error
            // and ends the whole join.
            if (ExceptionHelper.addThrowable(error, e)) {
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        public void disposeAll() {
            disposables.dispose();
        }

        @Override
        public void onOuterComplete(JoinObservers.LeftRightObserver observer) {
            disposables.delete(observer);
            active.decrementAndGet();
            drain();
        }

        public void drain() {
            // Only the caller that moves the counter from 0 runs the loop; other callers only
            // raise it, so the running loop goes round again.
            if (getAndIncrement() != 0) {
                return;
            }

            SpscLinkedArrayQueue<Object> q = queue;
            Observer<? super R> observer = downstream;

            int missed = 1;

            for (; ; ) {
                if (cancelled) {
                    q.clear();
                    return;
                }

                Throwable ex = error.get();
                if (ex != null) {
                    q.clear();
                    disposeAll();
                    errorAll(observer);
                    return;
                }

                // active is read before polling. Any value a source offered before it completed is
                // then already in the queue, so completion never skips it.
                boolean complete = active.get() == 0;

                Integer mode = (Integer) q.poll();

                boolean empty = mode == null;

                if (complete && empty) {
                    lefts.clear();
                    rights.clear();

                    disposables.dispose();

                    observer.onComplete();
                    return;
                }

                if (empty) {
                    // missed holds how many drain requests this pass has covered. Subtracting it
                    // exits only when no new request came in meanwhile; otherwise the loop runs
                    // again.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {

                    Object val = q.poll();

                    if (mode == LEFT_VALUE) {
                        @SuppressWarnings("unchecked")
                        TLeft left = (TLeft) val;

                        // Example: with rights {0:x, 1:y} and a new left b, b is stored under the
                        // next left index and its end source is subscribed. Then resultSelector(b,
                        // x) and resultSelector(b, y) are emitted in that order.
                        int idx = leftIndex++;
                        lefts.put(idx, left);

                        ObservableSource<TLeftEnd> source;

                        try {
                            ObservableSource sourceTmp = ValueUtils.<ObservableSource>checkNotNull(leftEnd.apply(left), "The leftEnd returned a null ObservableSource");
                            source = sourceTmp;
                        } catch (Throwable exc) {
                            fail(exc, observer, q);
                            return;
                        }

                        JoinObservers.LeftRightEndObserver end = new JoinObservers.LeftRightEndObserver(this, true, idx);
                        disposables.add(end);

                        source.subscribe(end);

                        // Subscribing the end source can fail at once, so the error slot is
                        // checked again before any pair is emitted.
                        ex = error.get();
                        if (ex != null) {
                            q.clear();
                            disposeAll();
                            errorAll(observer);
                            return;
                        }

                        for (TRight right : rights.values()) {
                            R w;

                            try {
                                w = ObjectHelper.requireNonNull(resultSelector.apply(left, right),
                                        "The resultSelector returned a null value");
                            } catch (Throwable exc) {
                                fail(exc, observer, q);
                                return;
                            }


                            observer.onNext(w);
                        }
                    } else if (mode == RIGHT_VALUE) {
                        @SuppressWarnings("unchecked")
                        TRight right = (TRight) val;

                        // Mirrors the left case: the value is stored under the next right index
                        // and then paired with every open left value.
                        int idx = rightIndex++;

                        rights.put(idx, right);

                        ObservableSource<TRightEnd> source;

                        try {
                            ObservableSource sourceTmp  = ValueUtils.<ObservableSource>checkNotNull(rightEnd.apply(right), "The rightEnd returned a null ObservableSource");
                            source = sourceTmp;
                        } catch (Throwable exc) {
                            fail(exc, observer, q);
                            return;
                        }

                        JoinObservers.LeftRightEndObserver end = new JoinObservers.LeftRightEndObserver(this, false, idx);
                        disposables.add(end);

                        source.subscribe(end);

                        ex = error.get();
                        if (ex != null) {
                            q.clear();
                            disposeAll();
                            errorAll(observer);
                            return;
                        }

                        for (TLeft left : lefts.values()) {
                            R w;

                            try {
                                w = ObjectHelper.requireNonNull(resultSelector.apply(left, right),
                                        "The resultSelector returned a null value");
                            } catch (Throwable exc) {
                                fail(exc, observer, q);
                                return;
                            }

                            observer.onNext(w);
                        }
                    } else if (mode == LEFT_CLOSE) {
                        JoinObservers.LeftRightEndObserver end = (JoinObservers.LeftRightEndObserver) val;

                        // The value is removed by the index its end observer carries, so later
                        // values from the other side no longer pair with it.
                        lefts.remove(end.index);
                        disposables.remove(end);
                    } else {
                        JoinObservers.LeftRightEndObserver end = (JoinObservers.LeftRightEndObserver) val;

                        rights.remove(end.index);
                        disposables.remove(end);
                    }

                }
            }
        }

        public void errorAll(Observer<?> a) {
            // terminate swaps in a terminal marker, so later errors fail addThrowable and go to
            // RxJavaPlugins instead of a second onError.
            Throwable ex = ExceptionHelper.terminate(error);

            lefts.clear();
            rights.clear();

            a.onError(ex);
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;

                disposeAll();

                // If no drain is running, the counter is raised and never lowered, so no drain can
                // start later and the queue is cleared here. A drain that is already running sees
                // cancelled and clears the queue itself.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
    }

}
