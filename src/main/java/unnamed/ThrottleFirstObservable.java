/*
 * Throttle-first operator: the first item passes, and later items are dropped until timeout
 * elapses on the scheduler. Each subscription gets a serialized downstream and its own worker. The
 * observer closes a volatile gate on each emission and schedules itself on that worker, and run
 * reopens the gate. The observer also serves as an AtomicReference holding the pending reopen
 * task.
 */
package unnamed;

import io.reactivex.Observer;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ThrottleFirstObservable<T> extends AbstractObservableWithUpstream<T, T> {

    public final long timeout;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public ThrottleFirstObservable(ObservableSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // A fresh worker per subscriber keeps the timers of separate subscribers apart; it is
        // disposed on completion, error or dispose.
        source.subscribe(new ThrottleFirstObserver<T>(
                new SerializedObserver<T>(observer),
                timeout, unit, scheduler.createWorker()));
    }

    public static final class ThrottleFirstObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, Runnable  {
        private static final long serialVersionUID = 786994795061867455L;

        public final Observer<? super T> downstream;

        public final long timeout;

        public final TimeUnit unit;

        public final Scheduler.Worker worker;

        public Disposable upstream;

        /**
         * Volatile because run writes it on the worker thread while onNext reads it on the
         * upstream thread.
         */
        public volatile boolean gate;

        public boolean done;

        public ThrottleFirstObserver(Observer<? super T> downstream, long timeout, TimeUnit unit, Scheduler.Worker worker) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
                worker.dispose();
            }
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal error goes to the global RxJavaPlugins handler instead of
            // downstream.
            if (done) {
                RxJavaPlugins.onError(t);
            } else {
                done = true;
                downstream.onError(t);
                worker.dispose();
            }
        }

        @Override
        public void onNext(T t) {
            // Example with a 300 ms timeout: items at 0, 100 and 350 ms give 0 emitted, 100
            // dropped, the gate reopened at 300, and 350 emitted.
            if (!gate && !done) {
                gate = true;
                downstream.onNext(t);

                // cancel previous scheduled gating
                Disposable d = get();
                if (d != null) {
                    d.dispose();
                }

                // schedule the un-gating
                DisposableHelper.replace(this, worker.schedule(this, timeout, unit));
            }
        }

        @Override
        public void onSubscribe(Disposable s) {
            if (DisposableHelper.validate(upstream, s)) {
                upstream = s;

                // Downstream receives this observer as its Disposable, so cancelling it disposes
                // both upstream and worker.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void run() {
            gate = false;
        }
    }
}
