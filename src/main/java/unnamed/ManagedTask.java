/*
 * Keeps a reference-counted, lazily initialized resource and runs work against it. acquire must
 * run before runTask or release, since both check that the count is above zero. runTask submits
 * the callable through taskQueue, initializes on first use, and completes a TaskSource with the
 * result or exception. release submits a decrement that frees resources and clears initialized
 * once the count reaches zero. The ChainableCheck is consulted before and after each step, and a
 * true answer drops the work and releases the ResourceHolder instead.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ManagedTask {

    // Number of active users; resources are released when it drops back to zero.
    public final AtomicInteger refCount = new AtomicInteger(0);

    @RecentlyNonNull
    public final OwnerThreadHolder taskQueue = new OwnerThreadHolder();

    /**
     * Cleared on full release, so the next runTask calls initialize again.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Runs inside the submitted work only while initialized is false. A CodedException it throws
     * fails that task.
     */
    @VisibleForTesting
    @WorkerThread
    public abstract void initialize() throws CodedException;

    @WorkerThread
    public abstract void releaseResources();

    public void acquire() {
        this.refCount.incrementAndGet();
    }

    public void release(@RecentlyNonNull Executor executor) {
        com.google.android.gms.common.internal.Preconditions.checkState(this.refCount.get() > 0);
        // The decrement happens inside the submitted runnable, not at call time, and the second
        // check catches a count that went below zero.
        this.taskQueue.submit(executor, () -> {
            int decrementAndGet = this.refCount.decrementAndGet();
            com.google.android.gms.common.internal.Preconditions.checkState(decrementAndGet >= 0);
            if (decrementAndGet == 0) {
                releaseResources();
                this.initialized.set(false);
            }
        });
    }

    @RecentlyNonNull
    public <T> Task<T> runTask(@RecentlyNonNull Executor executor, @RecentlyNonNull final Callable<T> callable, @RecentlyNonNull final ChainableCheck chainableCheck) {
        com.google.android.gms.common.internal.Preconditions.checkState(this.refCount.get() > 0);
        // A true answer before any work is queued returns an already cancelled task.
        if (chainableCheck.isValid()) {
            return TaskFactory.cancelledTask();
        }
        final ResourceHolder resourceHolder = new ResourceHolder();
        final TaskSource taskSource = new TaskSource(resourceHolder.getDelegate());
        this.taskQueue.submit(new TaskRunnable2(executor, chainableCheck, resourceHolder, taskSource), () -> {
            if (chainableCheck.isValid()) {
                resourceHolder.release();
                return;
            }
            try {
                Object call;
                try {
                    // Lazily initialize on first use after a full release.
                    if (!this.initialized.get()) {
                        initialize();
                        this.initialized.set(true);
                    }
                    // Checked again after the possibly slow initialize, so a cancellation during
                    // it releases the holder instead of running the callable.
                    if (chainableCheck.isValid()) {
                        resourceHolder.release();
                        return;
                    }
                    call = callable.call();
                } catch (RuntimeException e) {
                    // Only runtime exceptions are rewrapped, with code 13. Checked exceptions,
                    // such as a CodedException from initialize, reach the outer catch unchanged.
                    throw new CodedException("Internal error has occurred when executing ML Kit tasks", 13, e);
                }
                if (chainableCheck.isValid()) {
                    resourceHolder.release();
                    return;
                }
                taskSource.setResult(call);
            } catch (Exception e) {
                // Even a failure is dropped rather than delivered once the check reports true.
                if (chainableCheck.isValid()) {
                    resourceHolder.release();
                    return;
                }
                taskSource.setException(e);
            }
        });
        // Returned at once; it completes when the submitted work finishes.
        return taskSource.getTask();
    }
}
