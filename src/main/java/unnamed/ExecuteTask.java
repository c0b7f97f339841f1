/*
 * Wraps a WorkScheduler in a Runnable so the static notifyCallback can be handed to an executor.
 * of() builds one, and run makes that single call and nothing else.
 */
package unnamed;

/**
 * Runs {@link WorkScheduler#notifyCallback} on the scheduler's executor.
 */
public final class ExecuteTask implements Runnable {
    public final WorkScheduler owner;

    public ExecuteTask(WorkScheduler workScheduler) {
        this.owner = workScheduler;
    }

    public static Runnable of(WorkScheduler workScheduler) {
        return new ExecuteTask(workScheduler);
    }

    @Override
    public void run() {
        WorkScheduler.notifyCallback(this.owner);
    }
}
