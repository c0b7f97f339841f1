/*
 * As a start-up task, execute calls startUp on the IM manager's singleton with the application and
 * false.
 */
package unnamed;

/**
 * Start-up task "ZanIM": starts the IM SDK (after the account SDK, which it authenticates with).
 */
public final class ZanImTask extends BaseTask {
    public final TaskConfig config;

    public ZanImTask(TaskConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public void execute() {
        IMManager.Companion.getInstance().startUp(AppInfoProvider.getApp(), false);
    }
}
