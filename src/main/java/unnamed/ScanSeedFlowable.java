/*
 * Reduces an observable source to a single result for each subscriber. A fresh seed is taken from
 * seedSupplier on every subscription. The source is then subscribed with a
 * ScanSingle.ScanSeedObserver that holds the observer, the accumulator and that seed.
 */
package unnamed;

import io.reactivex.ObservableSource;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;

public
final class
ScanSeedFlowable<T, R> extends Single<R> {

    public final ObservableSource<T> source;

    public final Callable<R> seedSupplier;

    public final ThrowingBiFunction<R, ? super T, R> accumulator;

    public ScanSeedFlowable(ObservableSource<T> source, Callable<R> seedSupplier, ThrowingBiFunction<R, ? super T, R> accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> observer) {
        R r;

        // If the supplier or the null check throws, fatal errors are rethrown, others go to the
        // observer through EmptyDisposable.error, and the source is never subscribed.
        try {
            r = ValueUtils.checkNotNull(seedSupplier.call(), "The seedSupplier returned a null value");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        source.subscribe(new ScanSingle.ScanSeedObserver<>(observer, accumulator, r));
    }
}
