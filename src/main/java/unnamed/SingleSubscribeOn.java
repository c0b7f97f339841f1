/*
 * Subscribes to a source Single on a given Scheduler and passes its result or error straight to
 * the downstream observer. subscribeActual gives the downstream a SubscribeOnObserver as its
 * Disposable, then schedules that observer as a Runnable whose run subscribes it to the source;
 * the scheduled task's Disposable is kept in task. The observer's own AtomicReference holds the
 * upstream Disposable it gets from the source, and dispose clears both, so a downstream dispose
 * reaches a pending scheduled subscription as well as a running upstream.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleSource;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleSubscribeOn<T> extends Single<T> {
    public final SingleSource<? extends T> source;
    public final Scheduler scheduler;

    public SingleSubscribeOn(SingleSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer, this.source);
        // onSubscribe comes before scheduling, so downstream can dispose before the scheduled
        // Disposable is stored, and the source may already be running on the scheduler's thread
        // when it is.
        observer.onSubscribe(parent);
        parent.task.replaceResource(this.scheduler.scheduleDirect(parent));
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {
        private static final long serialVersionUID = 7000911171163930287L;
        public final SingleObserver<? super T> downstream;
        public final AtomicDisposable task;
        public final SingleSource<? extends T> source;

        public SubscribeOnObserver(SingleObserver<? super T> downstream, SingleSource<? extends T> source) {
            this.downstream = downstream;
            this.source = source;
            this.task = new AtomicDisposable();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            this.task.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Reports only the upstream reference, which dispose sets to the disposed marker.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first upstream Disposable, the one dispose later cancels.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void run() {
            this.source.subscribe(this);
        }
    }
}
