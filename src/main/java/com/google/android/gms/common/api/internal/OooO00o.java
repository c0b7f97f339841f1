/*
 * Tracks whether the app is in the background and tells registered listeners when that changes.
 * OooOO0O hooks the singleton into the Application's activity and memory callbacks. Activity
 * creation or resume flips the state to foreground, and a trim at UI-hidden level flips it to
 * background. Each real flip calls every listener through OooOOO. OooOOO0 lets a caller read the
 * state and, before any callback has fired, probes the process importance once to seed it.
 * Listener access is serialized on the singleton's monitor.
 */
package com.google.android.gms.common.api.internal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

import com.google.android.gms.common.util.PlatformVersion;

public final class OooO00o implements Application.ActivityLifecycleCallbacks,
        ComponentCallbacks2 {
    /**
     * Shared singleton; it is also the monitor used for the listener list and the registration
     * flag.
     */
    public static final OooO00o OooO = new OooO00o();
    // true while the app is considered to be in the background
    public final AtomicBoolean OooO0o0 = new AtomicBoolean();
    // true once the process state has been determined
    public final AtomicBoolean OooO0o = new AtomicBoolean();
    /**
     * Listeners in insertion order, read and written only inside synchronized (OooO); nothing
     * shown ever removes one.
     */
    @GuardedBy("sInstance")
    public final ArrayList<OooO00o_2> OooO0oO = new ArrayList<>();
    /**
     * Set once callbacks are registered, so later OooOO0O calls do nothing.
     */
    @GuardedBy("sInstance")
    public boolean OooO0oo = false;

    @RecentlyNonNull
    public static OooO00o OooO0oO() {
        return OooO00o.OooO;
    }

    /**
     * The check and registration happen under one lock, so two racing callers cannot register the
     * singleton twice with the Application.
     */
    public static void OooOO0O(@RecentlyNonNull Application application) {
        OooO00o detector = OooO00o.OooO;
        synchronized (detector) {
            if (!detector.OooO0oo) {
                application.registerActivityLifecycleCallbacks(detector);
                application.registerComponentCallbacks(detector);
                detector.OooO0oo = true;
            }
        }
    }

    /**
     * Duplicates are not filtered: adding the same listener twice makes it get every notification
     * twice.
     */
    public final void OooO0o(@RecentlyNonNull OooO00o_2 listener) {
        synchronized (OooO00o.OooO) {
            this.OooO0oO.add(listener);
        }
    }

    @RecentlyNonNull
    public final boolean OooOO0o() {
        return this.OooO0o0.get();
    }

    /**
     * Calls run while holding the lock, in insertion order; size is read once, so a listener added
     * during this loop on the same thread is appended but not called in this round.
     */
    public final void OooOOO(boolean z) {
        synchronized (OooO00o.OooO) {
            ArrayList<OooO00o_2> listeners = this.OooO0oO;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).OooO00o(z);
            }
        }
    }

    /**
     * Returns the background flag. If no callback has fixed the state yet, it probes once on Jelly
     * Bean or later. Example: an importance of 125 (above 100, IMPORTANCE_FOREGROUND) sets the
     * flag, and true is returned. Below Jelly Bean it returns the caller's z unchanged and leaves
     * the state undetermined.
     */
    @TargetApi(16)
    @RecentlyNonNull
    public final boolean OooOOO0(@RecentlyNonNull boolean z) {
        ActivityManager.RunningAppProcessInfo processInfo;
        if(!this.OooO0o.get()) {
            if(!PlatformVersion.isAtLeastJellyBean()) {
                return z;
            }
            processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // getAndSet lets only the first thread past this point apply the probe; if a lifecycle
            // callback already set OooO0o, the probe result is dropped so it cannot override that
            // callback.
            if(!this.OooO0o.getAndSet(true) && processInfo.importance > 100) {
                this.OooO0o0.set(true);
            }
        }
        return this.OooOO0o();
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityCreated(@RecentlyNonNull Activity activity, @Nullable Bundle bundle) {
        // compareAndSet makes only a real background-to-foreground flip notify; repeated creates
        // while already in the foreground notify nothing.
        boolean z = this.OooO0o0.compareAndSet(true, false);
        // Marks the state as known so OooOOO0 stops probing.
        this.OooO0o.set(true);
        if(z) {
            this.OooOOO(false);
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityDestroyed(@RecentlyNonNull Activity activity) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityPaused(@RecentlyNonNull Activity activity) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityResumed(@RecentlyNonNull Activity activity) {
        // Same flip as onActivityCreated, so returning to an existing activity also reports
        // foreground.
        boolean z = this.OooO0o0.compareAndSet(true, false);
        this.OooO0o.set(true);
        if(z) {
            this.OooOOO(false);
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(@RecentlyNonNull Activity activity, @RecentlyNonNull Bundle bundle) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityStarted(@RecentlyNonNull Activity activity) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityStopped(@RecentlyNonNull Activity activity) {
    }

    @Override  // android.content.ComponentCallbacks
    public final void onConfigurationChanged(@RecentlyNonNull Configuration configuration) {
    }

    @Override  // android.content.ComponentCallbacks
    public final void onLowMemory() {
    }

    @Override  // android.content.ComponentCallbacks2
    public final void onTrimMemory(@RecentlyNonNull int level) {
        // Level 20 is TRIM_MEMORY_UI_HIDDEN; other levels are ignored, and the compareAndSet keeps
        // a repeated trim from notifying true twice.
        if(level == 20 && this.OooO0o0.compareAndSet(false, true)) {
            this.OooO0o.set(true);
            this.OooOOO(true);
        }
    }

    public interface OooO00o_2 {
        void OooO00o(@RecentlyNonNull boolean inBackground);
    }
}
