package unnamed;

/**
 * Start-up task "WebView": sets up the shared webview manager (its webview pool, cache and
 * cookies) ahead of the first page.
 */
public final class WebviewTask extends BaseTask {
    public final TaskConfig config;

    public WebviewTask(TaskConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public void execute() {
        WebviewManager.instance.initialize(AppInfoProvider.getApp());
    }
}
