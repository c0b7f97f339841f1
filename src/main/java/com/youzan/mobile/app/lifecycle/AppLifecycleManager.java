/*
 * Tracks which activity is currently resumed and whether any activity is started, and tells
 * registered listeners when the app moves between foreground and background. bind creates the
 * shared instance and registers it with the Application, which then drives the activity callbacks;
 * instance() works only after bind, and unbind clears the instance. The start and stop callbacks
 * keep a count of started activities, so the foreground event fires when the count goes from 0 to
 * 1 and the background event fires when it returns to 0.
 */
package com.youzan.mobile.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private List<AppLifecycleCallbacks> callbacksList;

    private static AppLifecycleManager instance;

    private boolean isInBackground;
    /**
     * This is the number of activities between onStart and onStop. Android starts a new activity
     * before it stops the old one, so moving from A to B takes the count 1, 2, 1, and no
     * background event fires.
     */
    private static int sessionDepth;

    /**
     * The reference is weak so a resumed activity held here can still be collected. It is null
     * between onPause and the next onResume.
     */
    private WeakReference<Activity> topActivityRef;

    private AppLifecycleManager() {
        callbacksList = new ArrayList<>();
    }

    /**
     * An existing instance is reused, but it is registered with the given Application on every
     * call.
     */
    public static AppLifecycleManager bind(Application application) {
        if (instance == null){
            instance = new AppLifecycleManager();
        }
        application.registerActivityLifecycleCallbacks(instance);
        return instance;
    }

    public static AppLifecycleManager instance(){
        if (instance == null){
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
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        topActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        topActivityRef = null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (sessionDepth == 0) {
            onEnterForeground();
        }
        sessionDepth += 1;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is clamped at zero so an unmatched stop cannot make it negative. Such a stop
        // still fires the background event.
        sessionDepth = sessionDepth > 0 ? sessionDepth - 1 : 0;
        if (sessionDepth == 0)
            onEnterBackground();
    }

    public void onEnterBackground(){
        isInBackground = true;
        for(AppLifecycleCallbacks callback : callbacksList) {
            callback.onEnterBackground();
        }
    }

    public void onEnterForeground(){
        isInBackground = false;
        for(AppLifecycleCallbacks callback : callbacksList) {
            callback.onEnterForeground();
        }
    }

    public void register(AppLifecycleCallbacks callbacks){
        // Duplicates are ignored by equals, so each listener gets one call per transition.
        if (!callbacksList.contains(callbacks)) {
            callbacksList.add(callbacks);
        }
    }

    public void unregister(AppLifecycleCallbacks callbacks){
        if (callbacksList.contains(callbacks)) {
            callbacksList.remove(callbacks);
        }
    }
}
