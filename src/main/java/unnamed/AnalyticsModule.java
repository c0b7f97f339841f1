/*
 * A named module in a parent chain whose enabled flag lives in preferences, keyed by Analytics'
 * enabled-preference prefix plus the target key of the name. A module counts as enabled only when
 * it and every ancestor are locally enabled. attach stores the context and registers the module's
 * DeviceInfoInterceptor with a LogRegistry. The listener from createLogListener hands each log
 * being prepared to onLog, which has an empty body.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;

public class AnalyticsModule {
    public final DeviceInfoInterceptor listener;
    public final AnalyticsModule parent;
    public final String name;
    public Context context;

    public AnalyticsModule(@NonNull String name, AnalyticsModule parent) {
        new HashMap<Class, Object>();
        this.name = name;
        this.parent = parent;
        // Created after name and parent are assigned, so the interceptor receives a module whose
        // name and parent are already set.
        listener = new DeviceInfoInterceptor(this);
    }

    public static void onLog(@NonNull Account2 log2) {

    }

    public static void dispatchLog(Account2 log2) {
        onLog(log2);
    }

    public static LogRegistry.LogRegistryListener createLogListener() {
        return new Interceptor4() {
            @Override
            public void onPreparingLog(@NonNull Account2 log2, @NonNull String transmissionTarget) {
                dispatchLog(log2);
            }
        };
    }

    @WorkerThread
    public boolean isEnabled() {
        return isEnabledInHierarchy() && isLocalEnabled();
    }

    @WorkerThread
    public final boolean isEnabledInHierarchy() {
        // Walks up through every ancestor, reading each one's preference; a module without a
        // parent always passes this check.
        for (AnalyticsModule module = parent; module != null; module = module.parent) {
            if (!module.isLocalEnabled()) {
                return false;
            }
        }
        return true;
    }

    public DeviceInfoInterceptor getListener() {
        return listener;
    }

    @NonNull
    public final String getFullName() {
        return Analytics.getInstance().getEnabledPreferenceKeyPrefix() + Strings.getTargetKey(name);
    }

    public String getName() {
        return name;
    }

    @WorkerThread
    public void attach(Context context, LogRegistry logRegistry) {
        this.context = context;
        logRegistry.addListener(listener);
    }

    @WorkerThread
    public final boolean isLocalEnabled() {

        // Defaults to true, so a module whose key was never written counts as enabled.
        return Preferences.getBoolean(getFullName(), true);
    }
}
