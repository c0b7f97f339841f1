/*
 * Tracks whether the app has any started activity by counting starts and stops through activity
 * lifecycle callbacks. When the count rises from zero the app is marked foreground, and when it
 * falls back to zero it is marked background. Both transitions pass the activity involved to
 * ZanPush.makeSureGetuiAlive. bind creates the single shared instance and must run before
 * instance(); unbind removes it.
 */
package com.youzan.mobile.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class PushApplifecycle implements Application.ActivityLifecycleCallbacks {
    private static PushApplifecycle instance;

    private PushApplifecycle() {
    }

    private boolean isInBackground;

    /**
     * Holds started minus stopped activities and is static, so it survives unbind and a later
     * bind. Example: A starts (0 to 1, foreground), B starts (2), A stops (1), B stops (0,
     * background).
     */
    private static int sessionDepth = 0;

    /**
     * Weak so a tracked activity can still be garbage collected; set on resume and at the
     * foreground or background switch, cleared on pause.
     */
    private WeakReference<Activity> topActivityRef;

    /**
     * @param application Application
     * @return PushApplifecycle
     */
    public static PushApplifecycle bind(Application application) {
        if (instance == null) {
            instance = new PushApplifecycle();
        }
        application.registerActivityLifecycleCallbacks(instance);
        return instance;
    }

    public static PushApplifecycle instance() {
        if (instance == null) {
            throw new IllegalStateException("bind must called first");
        }
        return instance;
    }

    public static void unbind(Application application) {
        if (instance != null) {
            application.unregisterActivityLifecycleCallbacks(instance);
            instance = null;
        }
    }

    public Activity getTopActivity() {
        return topActivityRef != null ? topActivityRef.get() : null;
    }

    public boolean isInBackground() {
        return isInBackground;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (sessionDepth == 0) {
            topActivityRef = new WeakReference<>(activity);
            onEnterForeground();
        }
        sessionDepth++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        topActivityRef = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going negative when a stop arrives for an activity whose start was
        // never counted.
        if (sessionDepth > 0) {
            sessionDepth--;
        }
        if (sessionDepth == 0) {
            topActivityRef = new WeakReference<>(activity);
            onEnterBackground();
            topActivityRef = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public void onEnterBackground() {
        isInBackground = true;
        // Holds the last stopped activity here, set just before this call by onActivityStopped.
        Activity activity = getTopActivity();
        if (activity != null) {
            ZanPush.makeSureGetuiAlive(activity);
        }
    }

    public void onEnterForeground() {
        isInBackground = false;
        Activity activity = getTopActivity();
        if (activity != null) {
            ZanPush.makeSureGetuiAlive(activity);
        }
    }
}
