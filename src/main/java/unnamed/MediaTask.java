/*
 * config goes to BaseTask and is also kept in a public field; execute returns at once, so running
 * the task does no work.
 */
package unnamed;

/**
 * Start-up task "Media": would set up the media SDK once the HTTP client exists. That SDK is not
 * part of this build, so the task only keeps its place among the tasks.
 */
public final class MediaTask extends BaseTask {
    public final TaskConfig config;

    public MediaTask(TaskConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public void execute() {
    }
}
