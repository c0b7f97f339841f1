/*
 * Delivers a task's result to its owner's callback while holding the owner's lock, so the null
 * check and the call see the same callback as long as other writers take that lock. A null result
 * fails the not-null precondition.
 */
package unnamed;

public final class CompletionRunnable implements Runnable {
    public final TaskOwner handler;
    public final Task task;

    public CompletionRunnable(TaskOwner handler, Task task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (TaskOwner.getLock(this.handler)) {
            if (TaskOwner.getCallback(this.handler) != null) {
                TaskOwner.getCallback(this.handler).onResult(com.google.android.gms.common.internal.Preconditions.checkNotNull(this.task.getResult()));
            }
        }
    }
}
