/*
 * Operator that shifts each upstream signal later on a Scheduler worker. Items and completion
 * always arrive after the delay, and errors do too when delayError is set. Otherwise errors are
 * scheduled at once, and the downstream is first wrapped in a SerializedObserver. subscribeActual
 * creates one worker per subscription and subscribes upstream with a DelayObserver, whose
 * scheduled tasks call the downstream. Each terminal task disposes the worker when it finishes.
 */
package unnamed;

import io.reactivex.ObservableSource;

import io.reactivex.observers.SerializedObserver;


import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;

public final
class
ObservableDelay<T> extends AbstractObservableWithUpstream<T, T> {
    public final long delay;
    public final boolean delayError;
    public final TimeUnit unit;

    public final Scheduler scheduler;

    public
    ObservableDelay(
        ObservableSource<T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError
    ) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public
    void
    subscribeActual(Observer<? super T> t) {
        Observer<T> observer = delayError ? (Observer) t : new SerializedObserver<T>((Observer)t);
        // One worker per subscription; every task for this subscription runs on it, and disposing
        // it cancels the tasks still pending.
        Scheduler.Worker w = scheduler.createWorker();

        source.subscribe(new DelayObserver<T>(observer, delay, unit, w, delayError));
    }

    public static
    final
    class
    DelayObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final long delay;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;
        public final boolean delayError;

        public Disposable upstream;

        public
        DelayObserver(Observer<? super T> actual, long delay, TimeUnit unit, Scheduler.Worker worker, boolean delayError) {
            this.downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        @Override public void
        dispose() {
            // Stops the upstream and cancels every delayed task that has not run yet.
            upstream.dispose();
            worker.dispose();
        }

        @Override public boolean
        isDisposed() {
            // Reflects only the worker, which a terminal task also disposes, so this turns true
            // once onComplete or onError has been delivered.
            return worker.isDisposed();
        }

        @Override public void
        onComplete() {
            worker.schedule(new OnCompleteTask(), delay, unit);
        }

        @Override public void
        onError(final Throwable throwable) {
            // With a delay of 1 s, an item at t=0 and an error at t=0.5: without delayError the
            // error runs at 0.5 and disposes the worker, so the item due at 1 is never delivered;
            // with delayError the item arrives at 1 and the error at 1.5.
            worker.schedule(new OnErrorTask(throwable), delayError ? delay : 0, unit);
        }

        @Override public void
        onNext(final T value) {
            worker.schedule(new OnNextTask(value), delay, unit);
        }

        @Override public void
        onSubscribe(Disposable d) {
            // validate rejects a second subscription while upstream is already set, so the
            // downstream gets onSubscribe at most once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        public final
        class
        OnCompleteTask implements Runnable {
            @Override public void
            run() {
                try {
                    downstream.onComplete();
                } finally {
                    // The finally block disposes the worker even if the downstream throws,
                    // cancelling anything still scheduled.
                    worker.dispose();
                }
            }
        }

        public final
        class
        OnErrorTask implements Runnable {
            public final Throwable throwable;

            public OnErrorTask(Throwable throwable) {
                this.throwable = throwable;
            }

            @Override public void
            run() {
                try {
                    downstream.onError(throwable);
                } finally {
                    worker.dispose();
                }
            }
        }

        public final
        class
        OnNextTask implements Runnable {
            public final T v;

            public OnNextTask(T v) {
                this.v = v;
            }

            @Override public void
            run() {
                // Item tasks leave the worker running, because later signals are still scheduled
                // on it.
                downstream.onNext(v);
            }
        }
    }
}
