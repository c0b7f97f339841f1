package unnamed;

import com.kwai.koom.base.MonitorManager;

/** Stand-in for KOOM's debug switch (KOOM is not served): on when the common config was built in debug mode. */
public final class DebugFlag {
    private DebugFlag() {
    }

    public static boolean isEnabled() {
        PerformanceConfig config = MonitorManager.INSTANCE.getCommonConfig();
        return config != null && config.isEnabled();
    }

    /** The name of the process the monitor runs in (dump file names start with it). */
    public static String getProcessName() {
        return android.app.Application.getProcessName();
    }
}
