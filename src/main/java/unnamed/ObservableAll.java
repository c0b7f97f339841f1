/*
 * Emits, as a Single<Boolean>, whether every item of a source passes a predicate. Each
 * subscription wraps the downstream in an AllObserver, which tests items in order. It settles
 * false at the first failing item, true on completion, or with an error from the source or the
 * predicate. Its done flag makes the first outcome final: later items and completions are dropped,
 * and later errors go to RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.internal.fuseable.FuseToObservable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableAll<T> extends Single<Boolean> implements FuseToObservable<Boolean> {
    public final ObservableSource<T> source;
    public final ThrowingPredicate<? super T> predicate;

    public ObservableAll(ObservableSource<T> source, ThrowingPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new PredicateAllOperator<>(source, predicate));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AllObserver<>(observer, predicate));
    }

    public static final class AllObserver<T> implements Observer<T>, Disposable {

        public final SingleObserver<? super Boolean> downstream;
        public final ThrowingPredicate<? super T> predicate;

        public Disposable upstream;
        public boolean done;

        public AllObserver(SingleObserver<? super Boolean> downstream, ThrowingPredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // An empty source reaches here without any onNext, so it yields true.
            downstream.onSuccess(true);
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown by throwIfFatal. Other errors first dispose the source
                // so no further items arrive, then take the normal error path, which sets done.
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // Example: with items 2, 4, 5 and an is-even predicate, 2 and 4 pass silently. Item 5
            // sets done before disposing, so any later onNext or onComplete is ignored, and the
            // Single emits false.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts d only when upstream is still unset and d is non-null; otherwise it
            // rejects d. As a result, the downstream receives onSubscribe at most once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }
    }
}
