package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Its type parameters are the finished task's result type and this continuation's result type.
 */
public interface Continuation3<TTaskResult, TContinuationResult> {

  /**
   * Called with the completed task.
   *
   * @param task task that has been completed
   * @return the result of the continuation
   */
  TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
