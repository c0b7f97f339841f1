/*
 * Contract for an analytics back end that also receives activity and application lifecycle
 * callbacks; it is set up once through init with an AppCenterHandler, can be switched on and off,
 * and reports sessions and events.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.microsoft.appcenter.AppCenterHandler;
import com.microsoft.appcenter.utils.ApplicationLifecycleListener;

import java.util.Map;

public interface AnalyticsTracker extends Application.ActivityLifecycleCallbacks, ApplicationLifecycleListener.ApplicationLifecycleCallbacks {
    @Nullable
    Map<String, TargetResolver> getTrackerMap();

    void init(@NonNull AppCenterHandler config);

    boolean isInitialized();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    /**
     * Marked for a worker thread, as reportEvent is, so callers must not invoke it on the main
     * thread.
     */
    @WorkerThread
    void reportSession(@NonNull Context context, @NonNull SessionInfo session, String first, String second, boolean flag);

    @WorkerThread
    void reportEvent(String first, String second);

    String getAppKey();
}
