/*
 * Keeps the upstream disposable, set once in onSubscribe, and a done flag that makes terminal
 * delivery one-shot. After done, values are dropped and further errors go to
 * RxJavaPlugins.onError. Any signal that arrives before onSubscribe gives downstream an
 * EmptyDisposable and then a missing-subscription error.
 */
package unnamed;

import io.reactivex.Observer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Wraps an Observer2 and guards it against protocol violations and against
 * exceptions thrown from its callbacks.
 *
 * @param <T> the value type
 */
public final class SafeObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;

    /**
     * Stays null until onSubscribe accepts a disposable; the other callbacks treat null here as a
     * missing subscription.
     */
    public Disposable upstream;

    /**
     * Set before any terminal signal goes downstream, so repeated or re-entrant terminal calls see
     * it.
     */
    public boolean done;

    public SafeObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // DisposableHelper.validate accepts d only while upstream is still null, so upstream is
        // assigned at most once.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;

            try {
                // Downstream gets this wrapper rather than d, so its dispose and isDisposed calls
                // pass through here.
                downstream.onSubscribe(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                done = true;
                // can't call onError because the actual's state may be corrupt at this point
                try {
                    // Disposing d stops the source. If that also throws, both failures are
                    // combined before going to the global handler.
                    d.dispose();
                } catch (Throwable e1) {
                    Exceptions.throwIfFatal(e1);
                    RxJavaPlugins.onError(new CompositeException(ex, e1));
                    return;
                }
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        // Dereferences upstream, so it requires onSubscribe to have run first.
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(T value) {
        if (!done) {
            if (upstream == null) {
                markDoneAndEmitMissingSubscriptionError();
                return;
            }
            // A null value disposes upstream and is turned into an error. done is still false at
            // this point, so onError delivers the error downstream.
            if (value == null) {
                NullPointerException npe = new NullPointerException(
                        "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
                try {
                    upstream.dispose();
                }
                catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    onError(new CompositeException(npe, ex));
                    return;
                }
                onError(npe);
                return;
            }

            try {
                downstream.onNext(value);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A throwing downstream onNext cancels upstream and ends the stream through
                // onError, which sets done so that later values are ignored.
                try {
                    upstream.dispose();
                } catch (Throwable e1) {
                    Exceptions.throwIfFatal(e1);
                    onError(new CompositeException(e, e1));
                    return;
                }
                onError(e);
            }
        }
    }

    /**
     * Gives downstream an EmptyDisposable first so that it sees onSubscribe before onError; if
     * that call throws, onError is skipped. It leaves done untouched, so the caller must set it.
     */
    public void emitMissingSubscriptionError() {
        NullPointerException missingSubscription = new NullPointerException("Subscription not set!");
        try {
            downstream.onSubscribe(EmptyDisposable.INSTANCE);
        } catch (Throwable e1) {
            Exceptions.throwIfFatal(e1);
            RxJavaPlugins.onError(new CompositeException(missingSubscription, e1));
            return;
        }
        try {
            downstream.onError(missingSubscription);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(new CompositeException(missingSubscription, e));
        }
    }

    /**
     * Same sequence as emitMissingSubscriptionError, except that this method marks done first
     * itself.
     */
    public void markDoneAndEmitMissingSubscriptionError() {
        done = true;
        NullPointerException missingSubscription = new NullPointerException("Subscription not set!");
        try {
            downstream.onSubscribe(EmptyDisposable.INSTANCE);
        } catch (Throwable e1) {
            Exceptions.throwIfFatal(e1);
            RxJavaPlugins.onError(new CompositeException(missingSubscription, e1));
            return;
        }
        try {
            downstream.onError(missingSubscription);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(new CompositeException(missingSubscription, e));
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
        } else {
            done = true;
            // Without a subscription, the incoming error is wrapped together with the
            // missing-subscription one. For example, an IOException arrives downstream as
            // CompositeException(IOException, NullPointerException).
            if (upstream == null) {
                NullPointerException missingSubscription = new NullPointerException("Subscription not set!");
                try {
                    downstream.onSubscribe(EmptyDisposable.INSTANCE);
                } catch (Throwable e1) {
                    Exceptions.throwIfFatal(e1);
                    RxJavaPlugins.onError(new CompositeException(t, missingSubscription, e1));
                    return;
                }
                try {
                    downstream.onError(new CompositeException(t, missingSubscription));
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(new CompositeException(t, missingSubscription, e));
                }
                return;
            }

            // A null error is replaced, so downstream always receives a non-null throwable on this
            // path.
            if (t == null) {
                t = new NullPointerException(
                        "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }

            try {
                downstream.onError(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Downstream has already had its terminal call, so its failure can only go to the
                // global handler, together with t.
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        }
    }

    @Override
    public void onComplete() {
        if (!done) {
            // Marked done before delivery, so a later onComplete is ignored and a later onError
            // goes to RxJavaPlugins.
            done = true;
            if (upstream == null) {
                // Completion without a subscription is reported to downstream as the
                // missing-subscription error instead.
                emitMissingSubscriptionError();
                return;
            }

            try {
                downstream.onComplete();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

}
