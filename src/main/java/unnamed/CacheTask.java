/*
 * Needs AppInfoProvider to return the app by the time execute() runs, since its application info
 * is read at once.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;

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
        // True only when the installed build is marked debuggable, as a debug build is.
        boolean debuggable = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // SINGLE_PROCESS_MODE opens the store for use by one process only.
        CacheManager.instance.init(app, debuggable, null, new MmkvStore(), MMKV.SINGLE_PROCESS_MODE, null);
    }
}
