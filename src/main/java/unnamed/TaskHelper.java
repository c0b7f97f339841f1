/*
 * Runs a callable on an executor and returns a task that it completes later. It also supplies what
 * a blocking waiter needs: a main-thread guard, a latch listener that opens on either outcome, and
 * a way to read a finished task's value or rethrow its failure.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * What {@link Tasks} runs and waits with.
 */
public final class TaskHelper {

    /**
     * Runs the callable on the executor; its value or exception completes the returned task.
     */
    public <TResult> DeferredResult<TResult> call(Executor executor, Callable<TResult> callable) {
        TaskImpl<TResult> task = new TaskImpl<>();
        // The task is returned before the callable runs; completion happens later on the
        // executor's thread.
        executor.execute(() -> {
            try {
                task.trySetResult(callable.call());
            } catch (Exception e) {
                task.trySetException(e);
            }
        });
        return task;
    }

    public static void checkNotMainThread(String message) {
        // Comparing loopers detects the main thread; a thread with no looper gets null from
        // myLooper and passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * The result of a completed task, or its failure as an ExecutionException.
     */
    public static <TResult> TResult getResult(DeferredResult<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        // The failure is wrapped, so callers catch one checked type and read the real cause
        // through getCause.
        throw new ExecutionException(task.getException());
    }

    /**
     * Releases its latch when the task succeeds or fails.
     */
    public static final class AwaitListener<TResult> implements OnSuccessListener<TResult>, ErrorCallback2 {
        /**
         * A count of one: the first outcome releases every thread awaiting the latch, and any
         * later countDown changes nothing.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(TResult result) {
            latch.countDown();
        }

        @Override
        public void onError(Exception exc) {
            latch.countDown();
        }
    }
}
