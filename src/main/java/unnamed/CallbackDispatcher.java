/*
 * Runnable that delivers a completed task's result to the dispatcher's success listener, if one is
 * set.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class CallbackDispatcher implements Runnable {
    public final OnCompleteDispatcher dispatcher;
    public final Task task;

    public CallbackDispatcher(OnCompleteDispatcher onCompleteDispatcher, Task task) {
        this.dispatcher = onCompleteDispatcher;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both listener reads happen under the dispatcher's lock, so the check and the call agree
        // whenever writers also hold it.
        synchronized (OnCompleteDispatcher.getLock(this.dispatcher)) {
            if (OnCompleteDispatcher.getListener(this.dispatcher) != null) {
                OnCompleteDispatcher.getListener(this.dispatcher).onSuccess(this.task.getResult());
            }
        }
    }
}
