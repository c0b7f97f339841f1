/*
 * Emits a single Boolean. It emits false as soon as an item fails the predicate, cutting off
 * upstream, or emits true when upstream completes with every item passing, which includes an empty
 * source. If the predicate throws, upstream is disposed and the exception becomes the error. The
 * done flag keeps later signals from reaching downstream after the terminal one.
 */
package unnamed;

import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;


import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * 判断上游的每一项是否都满足指定条件。
 * @param <T> the value type of the upstream and downstream
 */
public final class PredicateAllOperator<T> extends AbstractObservableWithUpstream<T, Boolean> {

    public final ThrowingPredicate<? super T> predicate;

    public PredicateAllOperator(ObservableSource<T> source, ThrowingPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super Boolean> downstream) {
        source.subscribe(new AllObserver<>(downstream, predicate));
    }

    public static final class AllObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super Boolean> downstream;

        public final ThrowingPredicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public AllObserver(Observer<? super Boolean> downstream, ThrowingPredicate<? super T> predicate) {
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
        public void onSubscribe(Disposable d) {
            // validate refuses a second onSubscribe, disposing the newcomer and reporting it, so
            // upstream is set only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Items that arrive after a false result or an error are ignored, since upstream may
            // still emit before its disposal takes effect.
            if (done) {
                return;
            }
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors such as VirtualMachineError are rethrown rather than routed to
                // onError.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            if (!b) {
                // Example: with the predicate "is even" and items 2, 4, 5, the first two pass and
                // 5 sends false then complete. done is set first, so a later upstream onComplete
                // is dropped.
                done = true;
                upstream.dispose();
                downstream.onNext(false);
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error after termination cannot reach downstream a second time, so it goes to the
            // global RxJavaPlugins handler instead.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // Reached only when no item failed, so an empty upstream also yields true.
            downstream.onNext(true);
            downstream.onComplete();
        }
    }
}
