/*
 * Base class for a single-value reactive source built on RxJava types. Factory and operator
 * methods wrap sources in operator classes passed through the RxJavaPlugins assembly hook. Every
 * subscription goes through subscribe, which applies the subscribe hook before calling the
 * subclass's subscribeActual. blockingGet and subscribeWithCallback are consumers built on that
 * same subscribe path.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.SingleSource;
import io.reactivex.SingleObserver;
import io.reactivex.internal.operators.single.SingleToObservable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

public abstract class Single<T> implements SingleSource<T> {
    public static <T> Single<T> fromCallable(final Callable<? extends T> callable) {
        ValueUtils.checkNotNull(callable, "callable is null");
        return RxJavaPlugins.onAssembly(new CallableSingle(callable));
    }

    public final Observable<T> toObservable() {
        // Sources that implement Fuseable supply their own Observable instead of the generic
        // SingleToObservable wrapper.
        if (this instanceof Fuseable) {
            return ((Fuseable<T>) this).fuseToObservable();
        }
        return RxJavaPlugins.onAssembly(new SingleToObservable<>(this));
    }

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        ValueUtils.checkNotNull(observer, "observer is null");
        // The hook may swap the observer, so the null check is repeated on its result.
        observer = RxJavaPlugins.onSubscribe(this, observer);
        ValueUtils.checkNotNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null SingleObserver. Please check the handler provided to RxJavaPlugins.setOnSingleSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            NullPointerException nex = new NullPointerException("subscribeActual failed");
            nex.initCause(ex);
            throw nex;
        }
    }

    /**
     * Subscribes a BlockingObserver2 and returns whatever that observer's own blockingGet gives
     * back.
     */
    public final T blockingGet() {
        BlockingObserver2<T> observer = new BlockingObserver2<>();
        subscribe(observer);
        return observer.blockingGet();
    }

    public abstract void subscribeActual(SingleObserver<? super T> observer);

    public final Disposable subscribeWithCallback(BiConsumerCallback<? super T, ? super Throwable> onCallback) {
        ValueUtils.checkNotNull(onCallback, "onCallback is null");
        BiCallbackObserver<T> observer = new BiCallbackObserver(onCallback);
        this.subscribe(observer);
        // The observer is returned as the Disposable for this subscription.
        return observer;
    }

    public final <R> Single<R> map(Function<? super T, ? extends R> mapper) {
        ValueUtils.checkNotNull(mapper, "mapper is null");
        return RxJavaPlugins.onAssembly(new SingleMap(this, mapper));
    }

    public final Single<T> observeOn(Scheduler scheduler) {
        ValueUtils.checkNotNull(scheduler, "scheduler is null");
        return RxJavaPlugins.onAssembly(new SingleObserveOn(this, scheduler));
    }
}
