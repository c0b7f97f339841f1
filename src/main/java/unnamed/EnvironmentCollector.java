/*
 * Reports connectivity and network type through a delegate chosen at construction, and fans
 * network-change events out to registered listeners. Without a ConnectivityManager the delegate is
 * NoopEnvironmentSource. On API 24 and up it is ConnectivityNetworkMonitor, otherwise
 * LegacyEnvironmentMonitor. Both monitors get networkCallback, which calls every listener in the
 * set. The query methods swallow any Throwable from the delegate and return fixed fallbacks.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.HashSet;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnvironmentCollector implements EnvironmentSource {
    public final ConnectivityManager connectivityManager;
    public final EnvironmentSource delegate;
    public final HashSet<Function2<Boolean, String, Unit>> listeners;
    public final Function2<Boolean, String, Unit> networkCallback;

    public EnvironmentCollector(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Object systemService = context2.getSystemService("connectivity");
        ConnectivityManager connectivityManager = null;
        // The instanceof check turns a missing or unexpected service into null instead of a
        // ClassCastException.
        if (systemService instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) systemService;
        }
        this.connectivityManager = connectivityManager;
        this.listeners = new HashSet<>();
        // Forwards network changes to every registered listener
        this.networkCallback = new Function2<Boolean, String, Unit>() {
            public void dispatch(boolean isConnected, String networkState) {
                Intrinsics.checkNotNullParameter(networkState, "networkState");
                // Iterates the set without taking the lock used by addListener.
                if (EnvironmentCollector.access$getListeners$p(EnvironmentCollector.this).isEmpty()) {
                    return;
                }
                Iterator iterator = EnvironmentCollector.access$getListeners$p(EnvironmentCollector.this).iterator();
                while (iterator.hasNext()) {
                    ((Function2) iterator.next()).invoke(isConnected, networkState);
                }
            }

            @Override
            public Unit invoke(Boolean isConnected, String networkState) {
                dispatch(isConnected, networkState);
                return Unit.INSTANCE;
            }
        };
        if (connectivityManager == null) {
            this.delegate = NoopEnvironmentSource.INSTANCE;
        } else {
            this.delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new ConnectivityNetworkMonitor(connectivityManager, this.networkCallback) : new LegacyEnvironmentMonitor(context2, connectivityManager, this.networkCallback);
        }
    }

    /**
     * Accessor that the anonymous networkCallback uses to reach the private-scope listener set.
     */
    public static final HashSet access$getListeners$p(EnvironmentCollector $this) {
        return $this.listeners;
    }

    @Override
    public void addListener(Function2<? super Boolean, ? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        synchronized (this.listeners) {
            // The set is a HashSet, so adding the same function instance twice registers it only
            // once.
            this.listeners.add((Function2<Boolean, String, Unit>) callback);
        }
    }

    @Override
    public boolean isOnline() {
        try {
            return this.delegate.isOnline();
        } catch (Throwable e) {
            // Any failure reports online, so callers are not blocked from network work.
            return true;
        }
    }

    @Override
    public String getNetworkType() {
        try {
            return this.delegate.getNetworkType();
        } catch (Throwable e) {
            // Falls back to the literal "unknown" when the delegate throws.
            return "unknown";
        }
    }
}
