/*
 * Subscribes to several sources and lets only the first one to signal (a value, an error or
 * completion) reach the downstream observer, cancelling all the others. subscribeActual takes the
 * sources from the array or, when the array is null, copies them out of the iterable. Zero sources
 * complete at once and one source is subscribed directly. For two or more, an AmbCoordinator makes
 * one AmbInnerObserver per source and subscribes them in order. The inner observers race through
 * the coordinator's shared winner counter, and the winning index decides whose signals pass on.
 */
package unnamed;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class AmbObservable<T> extends Observable<T> {
    public final ObservableSource[] sources;
    public final Iterable<? extends ObservableSource<? extends T>> sourceIterable;

    public AmbObservable(ObservableSource[] sources, Iterable sourceIterable) {
        this.sources = sources;
        this.sourceIterable = sourceIterable;
    }

    @Override
    public void subscribeActual(Observer<? super T> emitter) {
        int count;
        ObservableSource[] sources = this.sources;

        // The iterable path copies the sources into an array that starts with 8 slots, so the
        // count is only known after iteration.
        if (sources == null) {
            sources = new ObservableSource[8];

            try {
                count = 0;
                for (ObservableSource p : sourceIterable) {
                    if (p == null) {
                        EmptyDisposable.error(new NullPointerException("One of the sources is null"), emitter);
                        return;
                    }

                    // When the array is full it grows by a quarter of its length; for example 8
                    // slots become 10, then 12, then 15.
                    if (count == sources.length) {
                        ObservableSource[] b = new ObservableSource[count + (count >> 2)];
                        System.arraycopy(sources, 0, b, 0, count);
                        sources = b;
                    }
                    sources[count++] = p;
                }
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                EmptyDisposable.error(e, emitter);
                return;
            }
        } else {
            count = sources.length;
        }

        // With no sources the emitter completes at once, and with exactly one it is subscribed
        // directly, so no coordinator is built.
        if (count == 0) {
            EmptyDisposable.complete(emitter);
            return;
        } else if (count == 1) {
            sources[0].subscribe(emitter);
            return;
        }

        AmbCoordinator<T> ac = new AmbCoordinator<>(emitter, count);
        ac.subscribe2(sources);
    }

    public static final class AmbCoordinator<T> implements Disposable {
        public final AmbInnerObserver<T>[] subscribers;
        public final Observer<? super T> downstream;
        /**
         * 0 means no winner yet, a positive value is the 1-based index of the winning inner
         * observer, and -1 means disposed.
         */
        public final AtomicInteger winner = new AtomicInteger();

        @SuppressWarnings("unchecked")
        public AmbCoordinator(Observer<? super T> actual, int count) {
            downstream = actual;
            subscribers = new AmbInnerObserver[count];
        }

        @SuppressWarnings("unchecked")
        public void subscribe2(ObservableSource[] sources) {
            AmbInnerObserver<T>[] as = subscribers;
            int len = as.length;
            for (int i = 0; i < len; i++) {
                // Indexes start at 1 because 0 is the "no winner" value in the winner counter.
                as[i] = new AmbInnerObserver<>(this, i + 1, downstream);
            }
            winner.lazySet(0); // release the contents of 'as'
            downstream.onSubscribe(this);
            for (int i = 0; i < len; i++) {
                // Stops subscribing the remaining sources once a source has won during its own
                // subscribe call or the coordinator is disposed, since -1 is also non-zero.
                if (winner.get() != 0) {
                    return;
                }

                sources[i].subscribe(as[i]);
            }
        }

        /**
         * Only the first caller to change winner from 0 wins; it then cancels every other inner
         * observer. For example, with three sources and inner 2 winning, as[0] and as[2] are
         * cancelled, and a later call from inner 3 returns false. After dispose, winner is -1, so
         * no index matches and every call returns false.
         */
        public boolean tryWin(int index) {
            int w = winner.get();
            if (w == 0) {
                if (winner.compareAndSet(0, index)) {
                    AmbInnerObserver<T>[] as = subscribers;
                    int len = as.length;
                    for (int i = 0; i < len; i++) {
                        if (i + 1 != index) {
                            as[i].cancel();
                        }
                    }
                    return true;
                }
                return false;
            }
            return w == index;
        }

        @Override
        public void dispose() {
            // An early return on -1 keeps repeated dispose calls from cancelling the inner
            // observers again.
            if (winner.get() != -1) {
                winner.lazySet(-1);

                for (AmbInnerObserver<T> a : subscribers) {
                    a.cancel();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return winner.get() == -1;
        }
    }

    public static final class AmbInnerObserver<T> extends AtomicReference<Disposable> implements Observer<T> {

        private static final long serialVersionUID = -1185974347409665484L;
        public final Observer<? super T> downstream;
        public final int index;
        public final AmbObservable.AmbCoordinator<T> parent;
        /**
         * Remembers a win so later signals skip tryWin; only this observer's own signal methods
         * read or write it.
         */
        public boolean won;

        public AmbInnerObserver(AmbObservable.AmbCoordinator<T> parent, int index, Observer<? super T> downstream) {
            this.parent = parent;
            this.index = index;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Keeps the upstream Disposable so that cancel, or a lost race, can dispose it later.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onNext(T t) {
            if (won) {
                downstream.onNext(t);
            } else {
                // A loser disposes its own upstream so it stops producing, and its value is
                // dropped.
                if (parent.tryWin(index)) {
                    won = true;
                    downstream.onNext(t);
                } else {
                    get().dispose();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (won) {
                downstream.onError(t);
            } else {
                if (parent.tryWin(index)) {
                    won = true;
                    downstream.onError(t);
                } else {
                    // A losing source's error cannot reach the downstream observer, which belongs
                    // to the winner, so it goes to the global RxJavaPlugins handler.
                    RxJavaPlugins.onError(t);
                }
            }
        }

        @Override
        public void onComplete() {
            if (won) {
                downstream.onComplete();
            } else {
                // A losing source's completion is simply ignored.
                if (parent.tryWin(index)) {
                    won = true;
                    downstream.onComplete();
                }
            }
        }

        /**
         * If onSubscribe has not arrived yet, DisposableHelper marks this reference as disposed,
         * and the later setOnce disposes the incoming upstream.
         */
        public void cancel() {
            DisposableHelper.dispose(this);
        }
    }
}
