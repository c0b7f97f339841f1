/*
 * Answers connectivity questions by asking the ConnectivityManager for the active network on each
 * call, so nothing is cached and every answer reflects the moment of the call. isOnline and
 * getNetworkType share the same test: no active network, or one neither connected nor connecting,
 * counts as offline.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Network state below API 24, read from the active NetworkInfo on every query.
 */
@SuppressWarnings("deprecation")
public final class LegacyEnvironmentMonitor implements EnvironmentSource {

    public final Context context;
    public final ConnectivityManager connectivityManager;
    public final Function2<? super Boolean, ? super String, Unit> callback;

    public LegacyEnvironmentMonitor(Context context, ConnectivityManager cm,
                                    Function2<? super Boolean, ? super String, Unit> callback) {
        this.context = context;
        this.connectivityManager = cm;
        this.callback = callback;
    }

    @Override
    public void addListener(Function2<? super Boolean, ? super String, Unit> callback) {
    }

    @Override
    public boolean isOnline() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Connecting counts as online, so a network still being set up already returns true.
        return info != null && info.isConnectedOrConnecting();
    }

    @Override
    public String getNetworkType() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnectedOrConnecting()) {
            return "none";
        }
        // Only three legacy types get names; any other active type, such as Bluetooth or VPN,
        // returns "unknown" rather than "none".
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            case ConnectivityManager.TYPE_MOBILE:
                return "cellular";
            default:
                return "unknown";
        }
    }
}
