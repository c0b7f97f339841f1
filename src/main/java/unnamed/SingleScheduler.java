/*
 * RxJava Scheduler that runs every task on one executor, built at construction by
 * SchedulerPurger.createScheduler from the given thread factory and held in an AtomicReference.
 * Direct scheduling submits straight to that executor, while each Worker records its tasks in a
 * CompositeDisposable2 so that disposing the worker cancels them together. Every entry point first
 * passes the runnable through RxJavaPlugins.onSchedule, and a rejected submission is reported to
 * RxJavaPlugins.onError and answered with EmptyDisposable instead of throwing.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;

public final class SingleScheduler extends Scheduler {

    private static final String KEY_SINGLE_PRIORITY = "rx2.single-priority";
    private static final String THREAD_NAME_PREFIX = "RxSingleScheduler";
    public static final ScheduledExecutorService EXECUTOR;
    public static final RxThreadFactory threadFactory;
    public final AtomicReference<ScheduledExecutorService> executor;

    public static final class Worker extends Scheduler.Worker {
        public volatile boolean disposed;
        public final ScheduledExecutorService executor;
        /**
         * Holds every task this worker scheduled, so dispose can cancel them all at once.
         */
        public final CompositeDisposable2 tasks;

        public Worker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable2();
        }

        @Override
        public void dispose() {
            if (!this.disposed) {
                this.disposed = true;
                this.tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
            // After disposal no task is accepted; the caller gets EmptyDisposable and the runnable
            // never runs.
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            Runnable decorated = RxJavaPlugins.onSchedule(runnable);
            ScheduledRunnable task = new ScheduledRunnable(decorated, this.tasks);
            // Registered before submission, so disposing the worker reaches the task even while it
            // still waits out its delay.
            this.tasks.add(task);
            try {
                // A zero or negative delay submits for immediate execution; a positive one
                // schedules after that delay in timeUnit, for example 200 MILLISECONDS.
                task.setFuture(delay <= 0 ? this.executor.submit((Callable) task) : this.executor.schedule((Callable) task, delay, timeUnit));
                return task;
            } catch (RejectedExecutionException e) {
                // A rejection disposes the whole worker, cancelling its other pending tasks too,
                // before the error is reported.
                dispose();
                RxJavaPlugins.onError(e);
                return EmptyDisposable.INSTANCE;
            }
        }
    }

    public SingleScheduler() {
        this(threadFactory);
    }

    static {
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(0);
        EXECUTOR = newScheduledThreadPool;
        // EXECUTOR is shut down as soon as it is built, so it rejects any task given to it.
        newScheduledThreadPool.shutdown();
        // Thread priority comes from the rx2.single-priority system property, default 5, clamped
        // to 1..10: a value of 15 gives 10 and 0 gives 1.
        threadFactory = new RxThreadFactory(THREAD_NAME_PREFIX, Math.max(1, Math.min(10, Integer.getInteger(KEY_SINGLE_PRIORITY, 5).intValue())), true);
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory2) {
        return SchedulerPurger.createScheduler(threadFactory2);
    }

    public SingleScheduler(ThreadFactory threadFactory2) {
        AtomicReference<ScheduledExecutorService> atomicReference = new AtomicReference<>();
        this.executor = atomicReference;
        atomicReference.lazySet(createExecutor(threadFactory2));
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(runnable));
        try {
            // Direct tasks are not tracked by any worker; the returned task is the only handle for
            // cancelling them.
            task.setFuture(delay <= 0 ? this.executor.get().submit(task) : this.executor.get().schedule(task, delay, unit));
            return task;
        } catch (RejectedExecutionException e) {
            RxJavaPlugins.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new Worker(this.executor.get());
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        Runnable decorated = RxJavaPlugins.onSchedule(runnable);
        // A period of zero or less cannot go to scheduleAtFixedRate, which rejects it, so the
        // runnable and executor are handed to ImmediatePeriodicTask and only its first run is
        // scheduled here.
        if (period <= 0) {
            ScheduledExecutorService service = this.executor.get();
            ImmediatePeriodicTask periodicTask = new ImmediatePeriodicTask(decorated, service);
            try {
                periodicTask.setFirstFuture(initialDelay <= 0 ? service.submit(periodicTask) : service.schedule(periodicTask, initialDelay, timeUnit));
                return periodicTask;
            } catch (RejectedExecutionException e) {
                RxJavaPlugins.onError(e);
                return EmptyDisposable.INSTANCE;
            }
        } else {
            ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(decorated);
            try {
                // The initial delay and the period are both in timeUnit.
                task.setFuture(this.executor.get().scheduleAtFixedRate(task, initialDelay, period, timeUnit));
                return task;
            } catch (RejectedExecutionException e2) {
                RxJavaPlugins.onError(e2);
                return EmptyDisposable.INSTANCE;
            }
        }
    }
}
