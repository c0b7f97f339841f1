package unnamed;

public final class CallableTask implements RetryPolicy.Task {
    public final WorkScheduler owner;

    public CallableTask(WorkScheduler workScheduler) {
        this.owner = workScheduler;
    }

    public static RetryPolicy.Task of(WorkScheduler workScheduler) {
        return new CallableTask(workScheduler);
    }

    @Override
    public Object execute() {
        // Each execute call runs a full dispatch on the owner, so every invocation repeats the
        // whole dispatch.
        return WorkScheduler.dispatchAll(this.owner);
    }
}
