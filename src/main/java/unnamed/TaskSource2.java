/*
 * Owns a single TaskImpl and hands it out as a DeferredResult; setResult and setException complete
 * it through its try-set methods.
 */
package unnamed;

public class TaskSource2<TResult> {
    public final TaskImpl<TResult> taskCompletionSource;

    public TaskSource2() {
        this.taskCompletionSource = new TaskImpl<>();
    }

    public DeferredResult<TResult> getTask() {
        return this.taskCompletionSource;
    }

    public void setException(Exception exc) {
        this.taskCompletionSource.trySetException(exc);
    }

    public void setResult(TResult tResult) {
        this.taskCompletionSource.trySetResult(tResult);
    }
}
