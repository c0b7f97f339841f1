/*
 * The common config is fetched on each call, so logging works as soon as it is set; from then on,
 * error returns the logger's e result unchanged.
 */
package unnamed;

import com.kwai.koom.base.MonitorManager;

/**
 * The monitors' log: writes through the logger of the common config the app gave MonitorManager.
 * Returns -1 and writes nothing before that config is set.
 */
public final class MonitorLog {
    public static int error(String tag, String msg) {
        PerformanceConfig config = MonitorManager.INSTANCE.getCommonConfig();
        if (config == null) {
            return -1;
        }
        return config.getLogger().e(tag, msg);
    }
}
