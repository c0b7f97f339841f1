/*
 * Turns activity lifecycle callbacks into app-wide onForeground and onBackground events for
 * registered listeners. startedCount and resumedCount track live activities. When the last
 * activity pauses, a check is posted on the given Handler for 700 ms later, and a resume before
 * then cancels it, so quick switches or recreations fire nothing. The two pending flags stop
 * either event from repeating: background fires only after that check has run and no activity is
 * started, and it then re-arms foreground for the next first start.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private static final int FOREGROUND_DELAY = 700;
    public int startedCount = 0;
    public int resumedCount = 0;
    public boolean pendingBackground = true;
    public boolean pendingForeground = true;
    public final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    public Handler handler;
    public Runnable backgroundCheck = new Runnable() {
        @Override
        public void run() {
            checkBackgroundPending();
            dispatchBackground();
        }
    };

    public interface Listener {
        void onForeground();

        void onBackground();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public ForegroundTracker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        // Only the first start after a background event reports foreground; pendingForeground
        // starts as true, so the very first start reports it too.
        if (startedCount == 1 && pendingForeground) {
            for (Listener listener : listeners) {
                listener.onForeground();
            }
            pendingForeground = false;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumedCount++;
        if (resumedCount == 1) {
            if (pendingBackground) {
                pendingBackground = false;
            } else {
                // Cancels any background check still waiting from the last pause, which keeps an
                // activity switch from reporting background.
                handler.removeCallbacks(backgroundCheck);
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // A pause with no counted start or resume clears the flags, so that cycle cannot fire an
        // event.
        if (startedCount == 0) {
            pendingForeground = false;
        }
        if (resumedCount == 0) {
            pendingBackground = false;
        }
        resumedCount--;
        resumedCount = Math.max(resumedCount, 0);
        if (resumedCount == 0) {
            handler.postDelayed(backgroundCheck, FOREGROUND_DELAY);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Count is clamped at zero; the immediate dispatch fires only if the delayed check has
        // already set pendingBackground.
        startedCount--;
        startedCount = Math.max(startedCount, 0);
        dispatchBackground();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    public final void checkBackgroundPending() {
        if (resumedCount == 0) {
            pendingBackground = true;
        }
    }

    public final void dispatchBackground() {
        if (startedCount == 0 && pendingBackground) {
            for (Listener listener : listeners) {
                listener.onBackground();
            }
            pendingForeground = true;
        }
    }
}
