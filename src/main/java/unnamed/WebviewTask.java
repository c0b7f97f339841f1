/*
 * Runs as a start-up task. execute puts the url interceptor onto the manager's config at once, and
 * defers the manager's initialize until the app initializer's listeners are called.
 */
package unnamed;

/**
 * Start-up task "WebView": sets up the shared webview manager (its webview pool, cache and
 * cookies) ahead of the first page, and gives every page the hook that hands urls of other schemes
 * (the app's routes, other apps) to UrlIntentHandler.
 */
public final class WebviewTask extends BaseTask {
    public final TaskConfig config;

    public WebviewTask(TaskConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public void execute() {
        // Registration happens immediately while initialize waits, so the interceptor is already
        // in the config when the manager starts.
        WebviewManager.instance.getWebviewConfig().register(WebViewUrlInterceptor.instance, -1);
        // The manager copies the shared HTTP client, which the Http task configures first, and this
        // task waits for no other: the manager starts once the start-up tasks are done.
        AppInitializer.INSTANCE.addListener(() -> WebviewManager.instance.initialize(AppInfoProvider.getApp()));
    }
}
