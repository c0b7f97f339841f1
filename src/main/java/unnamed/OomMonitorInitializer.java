/*
 * Wires an out-of-memory monitor to an OomReportCallback. startMonitor registers a common
 * configuration (application, enabled flag and a version name provider) with the monitor manager
 * and signals application creation. startWithConfig, in the main process only, adds an OOM monitor
 * configuration built from the supplied thresholds and starts its polling loop when the oom sub
 * switch equals 1. buildHeapDumpConfig routes heap dump files to HeapDumpFileListener and reports
 * to ReportContentListener, both wrapping the same callback; stopMonitor stops the loop.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.pm.PackageManager;

import com.zendador.mobile.bugsnag.memory.config.MemoryConfig;
import com.zendador.mobile.bugsnag.memory.config.OOMThreshold;
import com.zendador.mobile.bugsnag.memory.config.SubSwitch;
import com.kwai.koom.base.MonitorManager;
import com.kwai.koom.javaoom.monitor.OOMMonitor;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up out-of-memory monitoring and sends heap dumps and analysis results to an OomReportCallback.
 */
public final class OomMonitorInitializer {
    /**
     * Shared instance used by startWithConfig and the version name provider; the class keeps no
     * other state.
     */
    public static final OomMonitorInitializer instance = new OomMonitorInitializer();

    /**
     * Static bridge that lets the local VersionNameProvider call readVersionName on a given
     * instance.
     */
    public static final String versionName(OomMonitorInitializer oomMonitorInitializer, Application application) {
        return oomMonitorInitializer.readVersionName(application);
    }

    /**
     * enabled sets debuggable. The version name is read from the package each time the provider is
     * invoked.
     */
    public static final void startMonitor(Application application, boolean enabled) {
        Intrinsics.checkNotNullParameter(application, "application");
        final class VersionNameProvider extends Lambda<String> implements ResultProducer<String> {
            public final Application application;

            public VersionNameProvider(Application application) {
                // Arity 0 for the Lambda base, since invoke takes no arguments.
                super(0);
                this.application = application;
            }

            @Override
            public final String invoke() {
                return OomMonitorInitializer.versionName(OomMonitorInitializer.instance, application);
            }
        }
        PerformanceConfig build = new PerformanceConfig.Builder().setEnabled(enabled).setApplication(application).setVersionNameInvoker(new VersionNameProvider(application)).build();
        MonitorManager.INSTANCE.initCommonConfig(build);
        MonitorManager.INSTANCE.onApplicationCreate();
    }

    public static final void stopMonitor() {
        OOMMonitor.INSTANCE.stopLoop();
    }

    public final OomMonitorConfig.Builder buildHeapDumpConfig(OomReportCallback iMemoryReport) {
        // Each call creates fresh listeners, and both forward to the same iMemoryReport.
        return new OomMonitorConfig.Builder().setEnabled(true).setHeapDumpListener(new HeapDumpFileListener(iMemoryReport)).setReportListener(new ReportContentListener(iMemoryReport));
    }

    public final String readVersionName(Application application) {
        // Fallback returned when the package manager cannot find this app's own package.
        String versionName = "1.0.0";
        try {
            versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static final void startWithConfig(Application application, OomReportCallback iMemoryReport, OomConfigProvider iMemoryConfig) throws IllegalAccessException, InstantiationException {
        // Defaults to 0, so a missing sub switch or oom value leaves monitoring off.
        int i = 0;
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(iMemoryReport, "iMemoryReport");
        Intrinsics.checkNotNullParameter(iMemoryConfig, "iMemoryConfig");
        // Secondary processes return here, so only the main process installs the OOM monitor.
        if (!ProcessUtils.isMainProcess(application)) {
            return;
        }
        MemoryConfig config = iMemoryConfig.getConfig();
        SubSwitch subSwitch = config.getSubSwitch();
        if (subSwitch != null) {
            Integer oom = subSwitch.getOom();
            if (oom != null) {
                i = oom.intValue();
            }
        }
        // Only the exact value 1 enables monitoring; any other value, including 0, does nothing.
        if (i == 1) {
            OomMonitorConfig.Builder builder = instance.buildHeapDumpConfig(iMemoryReport);
            OOMThreshold oomThreshold = config.getOomThreshold();
            // Each threshold is applied only when present; an absent one leaves that builder value
            // unset.
            if (oomThreshold != null) {
                Number heapThreshold = oomThreshold.getHeapThreshold();
                if (heapThreshold != null) {
                    builder.setHeapThreshold(heapThreshold.floatValue());
                }
            }
            OOMThreshold oomThreshold2 = config.getOomThreshold();
            if (oomThreshold2 != null) {
                Number threadThreshold = oomThreshold2.getThreadThreshold();
                if (threadThreshold != null) {
                    // Narrowed through long to int, so a fractional value such as 500.7 becomes
                    // 500.
                    builder.setThreadThreshold((int) threadThreshold.longValue());
                }
            }
            OOMThreshold oomThreshold3 = config.getOomThreshold();
            if (oomThreshold3 != null) {
                Number loopInterval = oomThreshold3.getLoopInterval();
                if (loopInterval != null) {
                    builder.setLoopInterval(loopInterval.longValue());
                }
            }
            // The config is added before the loop starts. startWithConfig does not call
            // startMonitor itself.
            MonitorManager.INSTANCE.addMonitorConfig(builder.build());
            OOMMonitor.INSTANCE.startLoop(true, false, 5000L);
        }
    }
}
