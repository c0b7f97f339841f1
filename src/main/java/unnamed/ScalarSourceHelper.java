/*
 * Shortcuts for flat-mapping a source that is a Callable: the value is fetched synchronously,
 * passed to the mapper, and the observer is subscribed straight to the returned source. Each
 * method returns false when the source is not a Callable, leaving the caller to subscribe
 * normally, and true once it has taken over the observer. A null value from the Callable completes
 * the observer without calling the mapper, and any non-fatal error from call, the mapper or the
 * null check is delivered through EmptyDisposable.error. The three methods differ only in the
 * mapped source type and how the observer is adapted.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.operators.single.SingleToObservable;

import java.util.concurrent.Callable;
import io.reactivex.functions.Function;
import io.reactivex.SingleSource;
import io.reactivex.Observer;

public final class ScalarSourceHelper {
    public static <T> boolean tryScalarCompletable(Object source, Function<? super T, ? extends CompletionSource> mapper, CompletionObserver observer) {
        if (source instanceof Callable) {
            // Unchecked cast: T is assumed to match the Callable's result type.
            Callable<T> callable = (Callable<T>) source;

            CompletionSource cs;

            try {
                T t = callable.call();

                if (t != null) {
                    // The mapper result goes through ValueUtils.checkNotNull with a message naming
                    // the expected source type, and anything thrown there lands in the catch
                    // below.
                    cs = ValueUtils.checkNotNull(mapper.apply(t), "The mapper returned a null CompletableSource");
                } else {
                    cs = null;
                }

            } catch (Throwable ex) {
                // Fatal throwables are rethrown here instead of being routed to the observer.
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }

            // Null here means the Callable produced no value, so the observer gets an empty
            // completion.
            if (cs == null) {
                EmptyDisposable.complete(observer);
            } else {
                cs.subscribe(observer);
            }
            return true;
        }
        return false;
    }

    public static <T, R> boolean tryScalarMaybe(Object source, Function<? super T, ? extends Observable<? extends R>> mapper, Observer<? super R> observer) {
        if (source instanceof Callable) {
            Callable<T> callable = (Callable<T>) source;

            Observable<? extends R> ml;

            try {
                T t = callable.call();

                if (t != null) {
                    ml = ValueUtils.checkNotNull(mapper.apply(t), "The mapper returned a null MaybeSource");
                } else {
                    ml = null;
                }

            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }

            if (ml == null) {
                EmptyDisposable.complete(observer);
            } else {
                // The observer is wrapped by SingleToMaybe.create before subscribing to the mapped
                // Observable.
                ml.subscribe(SingleToMaybe.create(observer));
            }
            return true;
        }
        return false;
    }

    public static <T, R> boolean tryScalarSingle(Object source, Function<? super T, ? extends SingleSource<? extends R>> mapper, Observer<? super R> observer) {
        if (source instanceof Callable) {
            Callable<T> callable = (Callable<T>) source;

            SingleSource<? extends R> ss;

            try {
                T t = callable.call();

                if (t != null) {
                    ss = ValueUtils.checkNotNull(mapper.apply(t), "The mapper returned a null SingleSource");
                } else {
                    ss = null;
                }

            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }

            if (ss == null) {
                EmptyDisposable.complete(observer);
            } else {
                // SingleToObservable.create adapts the Observer into a SingleObserver so it
                // receives the single value followed by completion.
                ss.subscribe(SingleToObservable.create(observer));
            }
            return true;
        }
        return false;
    }
}
