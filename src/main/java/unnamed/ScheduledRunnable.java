package unnamed;

/**
 * Task that runs a runnable and notifies its task context once the runnable has finished.
 */
public final class ScheduledRunnable extends TimedTask {

  public final Runnable runnable;

  public ScheduledRunnable(final Runnable runnable, final long submissionTime, final CountedTask countedTask) {
    super(submissionTime, countedTask);
    this.runnable = runnable;
  }

  @Override
  public void run() {
    try {
      runnable.run();
    } finally {
      countedTask.start();
    }
  }

  @Override
  public String toString() {
    return "Task["
        + ClassNames.getName(runnable)
        + '@'
        + ClassNames.getIdentityHash(runnable)
        + ", "
        + time
        + ", "
        + countedTask
        + ']';
  }
}
