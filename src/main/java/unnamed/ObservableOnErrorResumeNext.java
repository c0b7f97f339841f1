/*
 * Mirrors the upstream, and on its first error subscribes to a fallback ObservableSource chosen by
 * resumeFunction, forwarding the fallback's signals to the same downstream. The downstream
 * receives the AtomicDisposable arbiter before any source is subscribed, and each source's
 * Disposable is passed to that arbiter through replaceResource. resuming records that the switch
 * happened, so a second error ends the stream instead of resuming again.
 */
package unnamed;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;


import io.reactivex.exceptions.CompositeException;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observer;

public final class ObservableOnErrorResumeNext<T> extends AbstractObservableWithUpstream<T, T> {

    public final Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;
    /**
     * When true, only Exceptions are resumed; other Throwables, such as Errors, go straight
     * downstream.
     */
    public final boolean delayErrors;

    public ObservableOnErrorResumeNext(ObservableSource<T> source,
                                       Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction,
                                       boolean delayErrors) {
        super(source);
        this.resumeFunction = resumeFunction;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        OnErrorNextObserver<T> parent = new OnErrorNextObserver<T>(observer, resumeFunction, delayErrors);
        // The arbiter reaches downstream before the source is subscribed, so downstream can
        // dispose even if the source emits synchronously.
        observer.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }

    public static final class OnErrorNextObserver<T> implements Observer<T> {
        public final Observer<? super T> downstream;
        public final Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;
        public final boolean delayErrors;
        public final AtomicDisposable arbiter;

        /**
         * Plain booleans, relying on Observer signals arriving serially.
         */
        public boolean done;
        public boolean resuming;

        public OnErrorNextObserver(Observer<? super T> observer,
                            Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction, boolean delayErrors) {
            this.downstream = observer;
            this.resumeFunction = resumeFunction;
            this.delayErrors = delayErrors;
            this.arbiter = new AtomicDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            arbiter.replaceResource(d);
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable t) {
            // An error after resuming comes from the fallback and is passed on; after completion
            // it goes to the global handler.
            if (resuming) {
                if (done) {
                    RxJavaPlugins.onError(t);
                } else {
                    downstream.onError(t);
                }
                return;
            }
            resuming = true;
            if (delayErrors && !(t instanceof Exception)) {
                downstream.onError(t);
                return;
            }

            ObservableSource<? extends T> next;

            try {
                next = resumeFunction.apply(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Both the original error and the resumeFunction failure are kept in one
                // CompositeException.
                downstream.onError(new CompositeException(t, e));
                return;
            }

            if (next == null) {
                NullPointerException npe = new NullPointerException("Observable is null");
                // The original error is attached as the cause of the null-fallback failure.
                npe.initCause(t);
                downstream.onError(npe);
                return;
            }
            // The same observer is reused for the fallback, so its onSubscribe hands the new
            // Disposable to the arbiter.
            next.subscribe(this);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // Setting resuming ensures a later error is forwarded, not resumed.
            resuming = true;
            downstream.onComplete();
        }
    }
}
