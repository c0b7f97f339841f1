/*
 * Coroutine-scheduler task that wraps a `Runnable`. `run` executes it and then calls
 * `taskContext.afterTask` in a finally block, so the context is notified even when the runnable
 * throws. `toString` lists the runnable's class name and hex address, the submission time and the
 * context.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TaskContext;

/**
 * Task that runs a runnable and notifies its task context once the runnable has finished.
 */
public final class ScheduledRunnable extends Task {

  public final Runnable runnable;

  public ScheduledRunnable(final Runnable runnable, final long submissionTime, final TaskContext countedTask) {
    super(submissionTime, countedTask);
    this.runnable = runnable;
  }

  @Override
  public void run() {
    try {
      runnable.run();
    } finally {
      taskContext.afterTask();
    }
  }

  @Override
  public String toString() {
    return "Task["
        + DebugStringsKt.getClassSimpleName(runnable)
        + '@'
        + DebugStringsKt.getHexAddress(runnable)
        + ", "
        + submissionTime
        + ", "
        + taskContext
        + ']';
  }
}
