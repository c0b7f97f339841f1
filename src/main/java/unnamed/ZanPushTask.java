package unnamed;

/**
 * Startup task that gives PushManager its user identity (AppDeviceInfo) and its navigation handler
 * (PushIntentFactory), then initialises it with the application and its label.
 */
public final class ZanPushTask extends BaseTask {
    public final TaskConfig taskConfig;

    public ZanPushTask(TaskConfig config) {
        super(config);
        this.taskConfig = config;
    }

    @Override
    public void execute() {
        new StringBuilder().append(taskConfig.getAliasName()).append('\n');
        // sb collects the alias name, ":time:" and the milliseconds the PushManager setup chain
        // took.
        StringBuilder sb = new StringBuilder();
        sb.append(taskConfig.getAliasName());
        sb.append(":time:");
        long currTime = System.currentTimeMillis();
        // Both interfaces are set before init is called on the same chained instance.
        PushManager.INSTANCE
                .setUserTrackInterface(new AppDeviceInfo())
                .setNavigationInterface(new PushIntentFactory())
                .init(AppInfoProvider.getApp2(), null, AppContextHolder.getAppLabel(AppInfoProvider.getApp2()));
        sb.append(System.currentTimeMillis() - currTime);
        sb.append('\n');
    }
}
