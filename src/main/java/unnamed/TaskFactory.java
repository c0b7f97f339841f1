/*
 * Each method creates a new CompletionSource, settles it at once as cancelled or failed, and
 * returns it as a Task, so callers get a finished task with no background work.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Helper class to create completed tasks.
 */
public final class TaskFactory {

    @NonNull
    public static <TResult> Task<TResult> cancelledTask() {
        CompletionSource<TResult> tcs = new CompletionSource<>();
        tcs.setCanceled();
        return tcs;
    }

    @NonNull
    public static <TResult> Task<TResult> failedTask(@NonNull Exception e) {
        CompletionSource<TResult> tcs = new CompletionSource<>();
        tcs.setException(e);
        return tcs;
    }

}
