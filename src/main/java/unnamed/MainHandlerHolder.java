/*
 * Lazily creates one process-wide holder for the main-thread Scheduler. The holder prefers the
 * scheduler from RxAndroidPlugins' hook and otherwise wraps the main Looper in a HandlerScheduler.
 * getInstance uses compareAndSet so that concurrent first calls agree on a single instance.
 */
package unnamed;

import android.os.Looper;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class MainHandlerHolder {
    public static final AtomicReference<MainHandlerHolder> instanceRef = new AtomicReference<>();

    public final Scheduler handler;

    public MainHandlerHolder() {
        // The hook is read once, when the single instance is built, so later hook changes do not
        // reach the stored scheduler.
        Scheduler mainThreadScheduler = RxAndroidPlugins.getInstance().getSchedulersHook().getMainThreadScheduler();
        if (mainThreadScheduler != null) {
            handler = mainThreadScheduler;
        } else {
            handler = new HandlerScheduler(Looper.getMainLooper());
        }
    }

    public static MainHandlerHolder getInstance() {
        while (true) {
            MainHandlerHolder instance = instanceRef.get();
            if (instance != null) {
                return instance;
            }
            // Racing threads may each build a candidate; only the compareAndSet winner is kept,
            // and losers loop around to return it.
            MainHandlerHolder newInstance = new MainHandlerHolder();
            if (instanceRef.compareAndSet(null, newInstance)) {
                return newInstance;
            }
        }
    }

    public static Scheduler getHandler() {
        return getInstance().handler;
    }
}
