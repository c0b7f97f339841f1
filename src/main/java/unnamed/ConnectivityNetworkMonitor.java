/*
 * Reports whether an active network exists and classifies its transport as wifi, ethernet,
 * cellular, unknown or none. The constructor wraps the given callback in an inner
 * ConnectivityCallback. That callback's availability and loss hooks invoke it with an online flag
 * and the type that getNetworkType reads at that moment.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.RequiresApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@RequiresApi(api = 24)
public final class ConnectivityNetworkMonitor implements EnvironmentSource {
    public final ConnectivityManager connectivityManager;

    public ConnectivityNetworkMonitor(ConnectivityManager cm, Function2<? super
            Boolean, ? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(cm, "cm");
        this.connectivityManager = cm;
        new ConnectivityCallback(callback);
    }

    @Override // unnamed.EnvironmentSource
    public boolean isOnline() {
        // Online only means some network is active; whether it actually reaches the internet is
        // not checked.
        return this.connectivityManager.getActiveNetwork() != null;
    }

    @Override // unnamed.EnvironmentSource
    public String getNetworkType() {
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = activeNetwork == null ? null :
                this.connectivityManager.getNetworkCapabilities(activeNetwork);
        // The checks run in a fixed order, so a network with both wifi and cellular transports
        // reports "wifi". No active network, or no capabilities for it, gives "none".
        return networkCapabilities == null
                ? "none"
                : networkCapabilities.hasTransport(1)
                ? "wifi"
                : networkCapabilities.hasTransport(3)
                ? "ethernet"
                : networkCapabilities.hasTransport(0) ? "cellular" : "unknown";
    }

    @Override // unnamed.EnvironmentSource
    public void addListener(Function2<? super Boolean, ? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
        public final Function2<Boolean, String, Unit> callback;

        public ConnectivityCallback(Function2<? super Boolean, ? super String, Unit> callback) {
            super();
            // The cast drops the wildcards so invoke can be called with a Boolean and a String
            // directly.
            this.callback = (Function2<Boolean, String, Unit>) callback;
        }

        @Override // android.net.ConnectivityManager.NetworkCallback
        public void onAvailable(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            super.onAvailable(network);
            Function2<Boolean, String, Unit> function2 = this.callback;
            if (function2 != null) {
                // The type is read from the current active network, not from the network passed
                // in, so it can describe a different network.
                function2.invoke(Boolean.TRUE, ConnectivityNetworkMonitor.this.getNetworkType());
            }
        }

        @Override // android.net.ConnectivityManager.NetworkCallback
        public void onUnavailable() {
            super.onUnavailable();
            Function2<Boolean, String, Unit> function2 = this.callback;
            if (function2 != null) {
                // Reports offline with whatever type is active at that moment, which is "none"
                // when nothing is active.
                function2.invoke(Boolean.FALSE, ConnectivityNetworkMonitor.this.getNetworkType());
            }
        }
    }
}
