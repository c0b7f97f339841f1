package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class Tasks {

    public static TaskHelper helper = new TaskHelper();

    public static <TResult> DeferredResult<TResult> callInBackground(Callable<TResult> backgroundCallable) {
        // Runs the callable on the IO executor.
        return helper.call(AppExecutors.getIoExecutor(), backgroundCallable);
    }

    /**
     * Blocks the current thread until the provided {@link DeferredResult} is complete.
     *
     * <p>If the task is completed, this will immediately return the result, whether the result is
     * success or failure.</p>
     *
     * <p><b>Must not be executed on the UI thread</b>
     *
     * @throws ExecutionException if the task failed with an error
     * @throws InterruptedException if the task was interrupted while waiting for the result
     */
    public static <TResult> TResult await(DeferredResult<TResult> task) throws ExecutionException, InterruptedException {
        // Checked first, so even an already completed task fails on the UI thread.
        TaskHelper.checkNotMainThread("await must not be called on the UI thread");
        // A completed task returns or throws at once, without registering a listener.
        if (task.isComplete()) {
            return TaskHelper.getResult(task);
        } else {
            TaskHelper.AwaitListener waitForCompletionListener = new TaskHelper.AwaitListener<>();
            // One listener handles both success and failure, so the latch is released either way.
            task.addOnSuccessListener(waitForCompletionListener).addOnFailureListener(waitForCompletionListener);
            // Waits with no timeout until a listener fires.
            waitForCompletionListener.latch.await();
            return TaskHelper.getResult(task);
        }
    }
}
