/*
 * Keeps a process-wide list of ForegroundListener objects and forwards process lifecycle callbacks
 * to them as integer states. register() attaches lifecycleObserver to the ProcessLifecycleOwner
 * lifecycle. The observer's onSuccess sends state 1 to every listener, and its onFailure sends
 * state 2. The listener list is the shared state, and both adding and dispatching lock on the list
 * itself.
 */
package unnamed;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.zendador.max.ext.app.AppLifecycleObserver;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppForegroundManager {
    public static final ArrayList<ForegroundListener> dispatchers;
    public static final AppForegroundManager INSTANCE = new AppForegroundManager();
    public static final AppLifecycleObserver lifecycleObserver = new AppLifecycleObserver(new ResultCallback5() {
        @Override
        public void onSuccess() {
            // Holding the list's lock for the whole loop stops another thread's addDispatcher from
            // changing the list mid-iteration.
            synchronized (AppForegroundManager.getDispatchers()) {
                for (ForegroundListener foregroundListener : AppForegroundManager.getDispatchers()) {
                    foregroundListener.onStateChanged(1);
                }
                Unit unit = Unit.INSTANCE;
            }
        }

        @Override
        public void onFailure() {
            synchronized (AppForegroundManager.getDispatchers()) {
                for (ForegroundListener foregroundListener : AppForegroundManager.getDispatchers()) {
                    foregroundListener.onStateChanged(2);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    });

    static {
        ArrayList<ForegroundListener> arrayList = new ArrayList<>();
        dispatchers = arrayList;
    }

    public static final ArrayList<ForegroundListener> getDispatchers() {
        return dispatchers;
    }

    public final void addDispatcher(ForegroundListener dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        ArrayList<ForegroundListener> arrayList = dispatchers;
        synchronized (arrayList) {
            // The contains check makes repeated adds of the same listener harmless, so each
            // listener is called once per event.
            if (!arrayList.contains(dispatcher)) {
                arrayList.add(dispatcher);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Listeners receive no states until this has been called.
     */
    public final void register() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }
}
