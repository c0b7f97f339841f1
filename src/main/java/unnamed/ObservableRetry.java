/*
 * Resubscribes to the upstream after an error for as long as the predicate accepts the retry count
 * and the error. RetryObserver passes values and completion straight through. Its resubscribe loop
 * stops synchronous failures from nesting calls, and the AtomicDisposable handed to the downstream
 * receives each new upstream Disposable.
 */
package unnamed;

import io.reactivex.ObservableSource;

import io.reactivex.exceptions.Exceptions;


import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;

public final class ObservableRetry<T> extends AbstractObservableWithUpstream<T, T> {

    public final ThrowingBiPredicate<? super Integer, ? super Throwable> predicate;

    public ObservableRetry(Observable<T> source, ThrowingBiPredicate<? super Integer, ? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // The downstream gets this holder before the first subscription; once it is disposed,
        // resubscribe stops looping.
        AtomicDisposable atomicDisposable = new AtomicDisposable();
        observer.onSubscribe(atomicDisposable);

        RetryObserver<T> retryObserver = new RetryObserver<>(observer, predicate, atomicDisposable, source);
        retryObserver.resubscribe();
    }

    public static final class RetryObserver<T>
            extends AtomicInteger
            implements Observer<T> {

        private static final long serialVersionUID = -7098360935104053232L;

        public final Observer<? super T> downstream;

        public final AtomicDisposable upstream;

        public final ObservableSource<? extends T> source;

        public final ThrowingBiPredicate<? super Integer, ? super Throwable> predicate;

        public int retries;

        public RetryObserver(Observer<? super T> actual, ThrowingBiPredicate<? super Integer, ? super Throwable> predicate, AtomicDisposable upstream, ObservableSource<? extends T> source) {
            this.downstream = actual;
            this.upstream = upstream;
            this.source = source;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable s) {
            upstream.replaceResource(s);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            boolean b;

            try {
                // retries is raised before the test, so the first failure is tested with 1. If the
                // predicate throws, both errors go downstream together in a CompositeException.
                retries++;
                b = predicate.test(retries, e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            if (!b) {
                downstream.onError(e);
                return;
            }

            resubscribe();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        public void resubscribe() {
            // Example: when the source errors synchronously inside subscribe, onError calls
            // resubscribe, which only raises the counter. Back here, addAndGet then leaves 1, so
            // the loop subscribes again instead of recursing.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {
                    if (upstream.isDisposed()) {
                        return;
                    }

                    source.subscribe(this);

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }
    }
}
