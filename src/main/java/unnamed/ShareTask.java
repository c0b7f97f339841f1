/*
 * execute hands the application from AppInfoProvider to WeChatShareHelper. The config goes to
 * BaseTask and is also kept in the public config field.
 */
package unnamed;

/**
 * Start-up task "Share": registers the app with WeChat for sharing.
 */
public final class ShareTask extends BaseTask {
    public final TaskConfig config;

    public ShareTask(TaskConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public void execute() {
        WeChatShareHelper.INSTANCE.initWxApiIfNeeded(AppInfoProvider.getApp());
    }
}
