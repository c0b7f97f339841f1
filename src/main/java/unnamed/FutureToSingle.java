/*
 * Adapts a Future into an Observable that emits at most one value or one error. On subscription it
 * hands the observer a DeferredScalarDisposable, then blocks the subscribing thread in Future.get
 * and completes the disposable with the result. A null result, a timeout or any non-fatal
 * exception goes to onError instead.
 */
package unnamed;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observer;
import io.reactivex.Observable;

/**
 * Waits, up to a specified timeout, for the Future to
 * complete and then signals its single value or the encountered exception.
 *
 * @param <T> the value type
 */
public final class FutureToSingle<T> extends Observable<T> {

    public final Future<? extends T> future;

    public final long timeout;

    public final TimeUnit timeUnit;

    public FutureToSingle(Future<? extends T> future, long timeout, TimeUnit timeUnit) {
        this.future = future;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        DeferredScalarDisposable<T> d = new DeferredScalarDisposable<T>(observer);
        observer.onSubscribe(d);
        // Skips the blocking wait entirely if the observer disposed during onSubscribe.
        if (d.isDisposed()) {
            return;
        }

        T value;
        try {
            // A null timeUnit means wait with no limit; timeout is then ignored.
            if (timeUnit != null) {
                value = future.get(timeout, timeUnit);
            } else {
                value = future.get();
            }

            value = ValueUtils.checkNotNull(value, "Future returned null");
        } catch (Throwable ex) {
            // Fatal errors are rethrown rather than delivered; others reach onError only if the
            // observer has not disposed during the wait.
            Exceptions.throwIfFatal(ex);
            if (!d.isDisposed()) {
                observer.onError(ex);
            }
            return;
        }
        d.complete(value);
    }
}
