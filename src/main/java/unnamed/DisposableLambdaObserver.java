/*
 * Wraps a downstream Observer with two hooks: a consumer that sees the upstream Disposable on
 * subscribe, and an Action run on dispose. The upstream field doubles as the state. Once dispose,
 * onComplete or onError runs, it holds the DISPOSED marker, and the identity checks against that
 * marker let each of these terminal paths act only once. onNext is forwarded without any state
 * check.
 */
package unnamed;

import io.reactivex.functions.Action;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public final class DisposableLambdaObserver<T> implements Observer<T>, Disposable {

    public final Action onDispose;

    public final Consumer<? super Disposable> onSubscribeCallback;
    public final Observer<? super T> downstream;
    /**
     * Stays null until onSubscribe accepts a disposable, then becomes DISPOSED after termination
     * or disposal.
     */
    public Disposable upstream;

    public DisposableLambdaObserver(Observer<? super T> observer, Consumer<? super Disposable> consumer2, Action disposeAction) {
        this.downstream = observer;
        this.onSubscribeCallback = consumer2;
        this.onDispose = disposeAction;
    }

    @Override
    public void dispose() {
        Disposable disposable = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        // The identity check keeps onDispose from running twice when dispose is called again.
        if (disposable != disposableHelper) {
            this.upstream = disposableHelper;
            try {
                // A failure in the action goes to the global RxJava error handler instead of being
                // thrown, so the upstream still gets disposed below.
                this.onDispose.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        // Only valid after onSubscribe: until then upstream is null.
        return this.upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        Disposable disposable = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable th) {
        Disposable disposable = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onError(th);
            return;
        }
        // An error after termination or disposal can't reach downstream, so it goes to the global
        // handler.
        RxJavaPlugins.onError(th);
    }

    @Override
    public void onNext(T t) {
        this.downstream.onNext(t);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        try {
            // If the callback throws, the incoming disposable is disposed, the state is marked
            // DISPOSED, and downstream receives an empty disposable followed by the error.
            this.onSubscribeCallback.accept(disposable);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            disposable.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(th, this.downstream);
            return;
        }
        // validate accepts only the first subscription while upstream is null; a later onSubscribe
        // is rejected.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
