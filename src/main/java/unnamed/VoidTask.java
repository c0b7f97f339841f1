/*
 * Wraps a TaskCompletionSource that carries no value. isValid turns true once its task completes,
 * and completeWithNull completes it. withRequest adds a VoidResultListener for the given task that
 * runs on success.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class VoidTask extends ChainableCheck {
    public final com.google.android.gms.tasks.TaskCompletionSource<Void> completionSource = new com.google.android.gms.tasks.TaskCompletionSource<>();

    @Override
    public final boolean isValid() {
        return completionSource.getTask().isComplete();
    }

    @Override
    public final ChainableCheck withRequest(@NonNull Task3 task) {
        completionSource.getTask().addOnSuccessListener(new VoidResultListener(this, task));
        return this;
    }

    public final void completeWithNull() {
        // A TaskCompletionSource can complete only once, so a second call throws.
        completionSource.setResult(null);
    }

}
