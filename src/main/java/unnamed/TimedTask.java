/*
 * A task whose execute calls FlutterEngineManager.ensureEngineGroup and measures the call in
 * milliseconds with System.currentTimeMillis.
 */
package unnamed;

public final class TimedTask extends BaseTask {
    public final TaskConfig delegate;

    public TimedTask(TaskConfig taskConfig) {
        super(taskConfig);
        // The same TaskConfig is kept here as well as in the base class, so execute can read its
        // name.
        this.delegate = taskConfig;
    }

    @Override
    public void execute() {
        new StringBuilder().append(this.delegate.getName()).append('\n');
        long currentTimeMillis = System.currentTimeMillis();
        FlutterEngineManager flutterEngineManager = FlutterEngineManager.INSTANCE;
        flutterEngineManager.ensureEngineGroup();
        new StringBuilder().append(this.delegate.getName()).append(":time:").append(System.currentTimeMillis() - currentTimeMillis).append('\n');
    }
}
