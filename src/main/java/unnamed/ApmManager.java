/*
 * Tracks app launch timing and feeds the result to a metric reporter. init records the caller's
 * app start time, then the process start and init start times, into LaunchTimeRecorder. It also
 * registers an activity lifecycle tracker and starts MonitorKit. A static flag guards these steps,
 * so repeated init calls only log. Later, reportLaunchFinish stamps the finish time, derives
 * system, app and total launch durations from recorder values, and passes them to the static
 * reporter if one is set. All fields are static, so every instance shares the same reporter,
 * tracker and flag.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public final class ApmManager {
    public static final ApmManager instance = new ApmManager();

    public static MetricReporter reporter;
    public static ApmTracker tracker;
    public static boolean initialized;

    public final ApmTracker getTracker() {
        return tracker;
    }

    public final MetricReporter getReporter() {
        return reporter;
    }

    public final void init(Application app, Long appStartTime) {
        Intrinsics.checkNotNullParameter(app, "app");
        ApmLogger.INSTANCE.log("apm init");
        // The flag is set before the setup steps run, so a second init call skips them even if the
        // first one threw partway.
        if (!initialized) {
            initialized = true;
            // A null appStartTime is stored as 0 rather than left unset.
            LaunchTimeRecorder.Companion.setAppStartTime(appStartTime != null ? appStartTime.longValue() : 0);
            ApmManager.instance.initProcessStartTime();
            ApmManager.instance.registerLifecycleCallbacks(app);
            com.zendador.client.monitor.kit.MonitorKit.init(app);
        }
    }

    public final void registerLifecycleCallbacks(Application app) {
        ApmLogger.INSTANCE.log("initLifeCycle");
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    public final void initProcessStartTime() {
        ApmLogger.INSTANCE.log("initProcessStartTime");
        LaunchTimeRecorder.Companion.setProcessStartTime(BootTimeHelper.instance.getProcessStartTime());
        LaunchTimeRecorder.Companion.setInitStartTime(BootTimeHelper.instance.getElapsedRealtime());

    }

    public final void reportLaunchFinish() {
        ApmLogger.INSTANCE.log("launchFinish");
        LaunchTimeRecorder.Companion.setLaunchFinishTime(BootTimeHelper.instance.getElapsedRealtime());
        HashMap<String, Object> result = new HashMap<String, Object>();
        // Example: system init from 100 to 400 and app init from 400 to 1000 give 300 and 600, so
        // launch_time is 900. Units are those of the recorder fields.
        long system_launch_time = LaunchTimeRecorder.Companion.getSystemInitEndTime() - LaunchTimeRecorder.Companion.getSystemInitStartTime();
        result.put("system_init_time", system_launch_time);
        long app_launch_time = LaunchTimeRecorder.Companion.getAppInitEndTime() - LaunchTimeRecorder.Companion.getAppInitStartTime();
        result.put("app_init_time", app_launch_time);
        long launch_time = app_launch_time + system_launch_time;
        result.put("launch_time", launch_time);
        // If no reporter has been set, the computed map is simply dropped.
        MetricReporter reporter2 = reporter;
        if (reporter2 != null) {
            reporter2.report("app_launch", result);
        }
    }

    public final void dispatchStartListeners() {
        ProcedureRegistry procedureRegistry = ProcedureRegistry.INSTANCE;
        // onStart is called on each registered procedure in the order the registry's collection
        // iterates.
        Iterator<Procedure> iterator = procedureRegistry.getProcedures().iterator();
        while (iterator.hasNext()) {
            iterator.next().onStart();
        }
    }

    public final void recordAppStart() {
        LaunchTimeRecorder.Companion.setRecordedStartTime(BootTimeHelper.instance.getElapsedRealtime());
    }

    public final void setReporter(MetricReporter reporter) {
        this.reporter = reporter;
    }

    public final void setDebugMode(boolean open) {
        LogUploadConfig.instance.setUploadEnabled(open);
    }

}
