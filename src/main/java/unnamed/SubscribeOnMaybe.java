/*
 * Maybe operator that moves subscribing to the upstream source onto a Scheduler. Success, error
 * and completion pass straight through to the downstream observer on whatever thread emits them.
 * subscribeActual wraps the observer, hands the wrapper downstream, then schedules a task that
 * subscribes the source with that wrapper. The wrapper holds both the upstream Disposable and the
 * scheduled task, so one dispose reaches both.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SubscribeOnMaybe<T> extends Operator<T, T> {
    public final Scheduler scheduler;

    public SubscribeOnMaybe(MaybeSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);
        // Downstream receives the wrapper before scheduling, so it can dispose even before the
        // scheduled subscription runs.
        observer.onSubscribe(parent);
        parent.task.replaceResource(this.scheduler.scheduleDirect(new SubscribeTask<>(parent, this.source)));
    }

    public static final class SubscribeTask<T> implements Runnable {
        public final MaybeObserver<? super T> observer;
        public final MaybeSource<T> source;

        public SubscribeTask(MaybeObserver<? super T> observer, MaybeSource<T> source) {
            this.observer = observer;
            this.source = source;
        }

        @Override // java.lang.Runnable
        public void run() {
            this.source.subscribe(this.observer);
        }
    }

    /**
     * Serves as its own AtomicReference slot for the upstream Disposable, which is set once in
     * onSubscribe.
     */
    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
        private static final long serialVersionUID = 8571289934935992137L;
        public final MaybeObserver<? super T> downstream;
        public final AtomicDisposable task;

        @Override // unnamed.Disposable
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        public SubscribeOnObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
            this.task = new AtomicDisposable();
        }

        @Override // unnamed.Observer2
        public void onSubscribe(Disposable d) {
            // setOnce stores the first Disposable; if the slot is already filled, d is disposed
            // instead.
            DisposableHelper.setOnce(this, d);
        }

        @Override // unnamed.Observer2
        public void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }

        @Override // unnamed.Observer2
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override // unnamed.Observer2
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override // unnamed.Disposable
        public void dispose() {
            // Disposes the upstream slot first and then the scheduled task, so a subscription that
            // has not yet run is disposed as well.
            DisposableHelper.dispose(this);
            this.task.dispose();
        }
    }
}
