/*
 * The config is stored both here and in BaseTask; execute() is empty, so running the task has no
 * effect of its own.
 */
package unnamed;

/**
 * Start-up task "CacheDir": would hand WebViewCacheCleaner to the storage-level monitor that
 * clears the webview and data dirs when space runs low. That monitor is not part of this build, so
 * the task only keeps its place among the tasks.
 */
public final class CacheDirTask extends BaseTask {
    public final TaskConfig config;

    public CacheDirTask(TaskConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public void execute() {
    }
}
