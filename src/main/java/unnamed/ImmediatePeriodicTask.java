/*
 * Repeats a task back-to-back on one executor: call runs it and resubmits itself, storing each new
 * future in rest, while the scheduler's first future arrives through setFirstFuture. dispose swaps
 * both slots to the CANCELLED sentinel and cancels whatever they held.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A periodic task with a period of zero: each time it ends it is submitted again to the same
 * executor, until disposed. The scheduler sets the future of its first run; each later run's
 * future is kept here, so that dispose cancels whichever is pending.
 */
public final class ImmediatePeriodicTask implements Callable<Void>, Disposable {
    /**
     * Sentinel marking a slot as disposed; it wraps an empty runnable, is never submitted and is
     * only compared by identity.
     */
    public static final FutureTask<Void> CANCELLED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    public final Runnable task;
    public final ExecutorService executor;
    public final AtomicReference<Future<?>> first = new AtomicReference<Future<?>>();
    public final AtomicReference<Future<?>> rest = new AtomicReference<Future<?>>();
    /**
     * Set while call runs, so cancel and setFuture can tell whether they are invoked from the
     * task's own thread.
     */
    public volatile Thread runner;

    public ImmediatePeriodicTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public Void call() throws Exception {
        runner = Thread.currentThread();
        try {
            task.run();
            // Resubmission follows only a normal return; if dispose ran meanwhile, setFuture finds
            // CANCELLED and cancels the new future at once.
            setFuture(rest, executor.submit(this));
            runner = null;
        } catch (Throwable ex) {
            // A failing run ends the repetition.
            runner = null;
            RxJavaPlugins.onError(ex);
        }
        return null;
    }

    @Override
    public void dispose() {
        cancel(first.getAndSet(CANCELLED));
        cancel(rest.getAndSet(CANCELLED));
    }

    @Override
    public boolean isDisposed() {
        return first.get() == CANCELLED;
    }

    public void setFirstFuture(Future<?> future) {
        setFuture(first, future);
    }

    public void cancel(Future<?> future) {
        if (future != null && future != CANCELLED) {
            // A run does not interrupt itself.
            future.cancel(runner != Thread.currentThread());
        }
    }

    public void setFuture(AtomicReference<Future<?>> ref, Future<?> future) {
        // Compare-and-set loop: it retries when another thread changed the slot between get and
        // compareAndSet, so a stored CANCELLED is never overwritten.
        for (;;) {
            Future<?> current = ref.get();
            if (current == CANCELLED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (ref.compareAndSet(current, future)) {
                return;
            }
        }
    }
}
