/*
 * Observable that, for each subscriber, gets a resource, builds a source from it and relays that
 * source's events, then releases the resource through disposer. subscribeActual runs these steps
 * in order and sends any failure of the supplier or the source function to the observer as an
 * error. UsingObserver uses its own AtomicBoolean value as a once-only flag, so that a terminal
 * event and dispose together release the resource at most once. The eager flag chooses whether the
 * release happens before or after the terminal event reaches downstream.
 */
package unnamed;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableUsing<T, D> extends Observable<T> {
    public final Callable<? extends D> resourceSupplier;
    public final Function<? super D, ? extends ObservableSource<? extends T>> sourceFunction;
    public final Consumer<? super D> disposer;
    public final boolean eager;

    public ObservableUsing(Callable<? extends D> resourceSupplier,
                           Function<? super D, ? extends ObservableSource<? extends T>> sourceFunction,
                           Consumer<? super D> disposer,
                           boolean eager) {
        this.resourceSupplier = resourceSupplier;
        this.sourceFunction = sourceFunction;
        this.disposer = disposer;
        this.eager = eager;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        D resource;

        try {
            resource = resourceSupplier.call();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // The supplier failed, so no resource exists and there is nothing to release. The
            // observer gets onSubscribe with an empty disposable, then onError.
            EmptyDisposable.error(e, observer);
            return;
        }

        ObservableSource<? extends T> source;

        try {
            source = ValueUtils.checkNotNull(sourceFunction.apply(resource), "The sourceSupplier returned a null ObservableSource");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // The resource exists but no source will own it, so it is released here. If the
            // release also fails, the observer gets both errors in one CompositeException.
            try {
                disposer.accept(resource);
            } catch (Throwable exc) {
                Exceptions.throwIfFatal(exc);
                EmptyDisposable.error(new CompositeException(ex, exc), observer);
                return;
            }
            EmptyDisposable.error(ex, observer);
            return;
        }

        // Each subscription gets its own resource and its own UsingObserver.
        source.subscribe(new UsingObserver<T, D>(observer, resource, disposer, eager));
    }

    public static final class UsingObserver<T, D> extends AtomicBoolean implements Observer<T>, Disposable {

        private static final long serialVersionUID = 5904473792286235046L;

        public final Observer<? super T> downstream;

        public final D resource;

        public final Consumer<? super D> disposer;

        public final boolean eager;

        public Disposable upstream;

        public UsingObserver(Observer<? super T> actual, D resource, Consumer<? super D> disposer, boolean eager) {
            this.downstream = actual;
            this.resource = resource;
            this.disposer = disposer;
            this.eager = eager;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second onSubscribe, so upstream is set only once. Downstream is
            // handed this object, so when downstream disposes, the resource is released as well.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            // Eager mode releases the resource before reporting the error and folds any disposer
            // failure into a CompositeException. If dispose already ran, the CAS fails and the
            // original error passes through unchanged.
            if (eager) {
                if (compareAndSet(false, true)) {
                    Throwable ex = null;
                    try {
                        disposer.accept(resource);
                    } catch (Throwable exc) {
                        Exceptions.throwIfFatal(exc);
                        ex = new CompositeException(e, exc);
                    }
                    if (ex != null) {
                        e = ex;
                    }
                }

                upstream.dispose();

                downstream.onError(e);
            } else {
                // Non-eager mode terminates downstream first. Because of that, a later disposer
                // failure goes to RxJavaPlugins.onError and not to downstream.
                downstream.onError(e);

                upstream.dispose();
                disposeResource();
            }
        }

        @Override
        public void onComplete() {
            if (eager) {
                // A disposer failure here turns completion into onError and returns early. In that
                // case upstream.dispose is skipped and onComplete never reaches downstream.
                if (compareAndSet(false, true)) {
                    try {
                        disposer.accept(resource);
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);

                        downstream.onError(e);
                        return;
                    }
                }

                upstream.dispose();

                downstream.onComplete();
            } else {
                downstream.onComplete();

                upstream.dispose();
                disposeResource();
            }
        }

        @Override
        public void dispose() {
            // The resource is released before upstream is cancelled. The flag makes any later
            // terminal event skip the disposer.
            disposeResource();
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Returns true once the resource has been claimed for release, which includes after an
            // eager onError or onComplete.
            return get();
        }

        public void disposeResource() {
            // Only the first caller among dispose, onError and onComplete wins this CAS and runs
            // the disposer.
            if (compareAndSet(false, true)) {
                try {
                    disposer.accept(resource);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                }
            }
        }
    }
}
