/*
 * Wraps a Callable as an RxJava Single: each subscription runs the callable once, on the
 * subscribing thread, and signals its value or its error to that observer. The observer first
 * receives an empty Disposable, and every later step checks it so that a disposed observer
 * receives no signal. An error that arrives after disposal goes to the RxJava global error handler
 * instead.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.Callable;
import io.reactivex.disposables.Disposable;

public final class CallableSingle<T> extends Single<T> {
    public final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        T value;
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        // The observer may dispose inside onSubscribe; the callable is then never invoked.
        if (disposable.isDisposed()) {
            return;
        }
        try {
            value = ValueUtils.checkNotNull(this.callable.call(), "The callable returned a null value");
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown here rather than delivered
            // through onError.
            Exceptions.throwIfFatal(e);
            if (disposable.isDisposed()) {
                RxJavaPlugins.onError(e);
                return;
            } else {
                observer.onError(e);
                return;
            }
        }
        // Disposal during the call suppresses the success signal, and the value is dropped.
        if (!disposable.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
