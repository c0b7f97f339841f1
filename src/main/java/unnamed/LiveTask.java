/*
 * execute is empty, so running this task changes nothing; config goes to BaseTask and is also kept
 * in the public field.
 */
package unnamed;

/**
 * Start-up task "Live": would set up the live-streaming SDK. That SDK is not part of this build,
 * and the project has no set-up of its own for it, so the task only keeps its place among the
 * tasks.
 */
public final class LiveTask extends BaseTask {
    public final TaskConfig config;

    public LiveTask(TaskConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public void execute() {
    }
}
