package unnamed;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/**
 * Start-up task "Cache": opens the app's key-value cache (MMKV) that CacheManager.getCache() hands
 * out.
 */
public final class CacheTask extends BaseTask {
    public final TaskConfig config;

    public CacheTask(TaskConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public void execute() {
        Application app = AppInfoProvider.getApp();
        CacheManager.instance.init(app, ContextUtils.isDebuggable(app), null, new MmkvStore(), MMKV.SINGLE_PROCESS_MODE, null);
    }
}
