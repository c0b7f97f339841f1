/*
 * The task config goes to BaseTask and is also kept in a public field. execute does nothing when
 * the task runs.
 */
package unnamed;

/**
 * Start-up task "HotPatch": would start the hot-patch SDK after push, log and user tracking. That
 * SDK is not part of this build, so the task only keeps its place among the tasks.
 */
public final class HotPatchTask extends BaseTask {
    public final TaskConfig config;

    public HotPatchTask(TaskConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public void execute() {
    }
}
