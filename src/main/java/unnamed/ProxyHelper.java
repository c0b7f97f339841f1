/*
 * Tracks the network kind and proxy use in static state. getPsType and isProxyMode fill this state
 * lazily through updatePsType. That method reads the active network and maps it to a code with
 * getNetworkType. For any code but 1, it asks configureProxy whether a type-0 network has a proxy
 * host set. proxyState is -1 before setup and 0 after setup when there is no network or the code
 * is 1. It becomes -3 when configureProxy succeeds and -2 otherwise. getProxy returns the stored
 * proxy only in state -3.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetSocketAddress;
import java.net.Proxy;

public class ProxyHelper {
    public static String TAG = "NetworkUtil";
    public static Proxy proxy;
    public static int proxyState = -1;
    public static int psType = -1;

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo;
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // False for a null context, a missing service, no active network or a network that is not
        // connected.
        return (connectivityManager == null || (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) == null || !activeNetworkInfo.isConnected()) ? false : true;
    }

    public static Proxy getCurrentProxy() {
        return proxy;
    }

    public static int getNetworkType(NetworkInfo networkInfo) {
        if (networkInfo != null && networkInfo.isConnected()) {
            int type = networkInfo.getType();
            // Types 1 and 13 give code 1. For type 0, subtypes 1, 2, 4, 7 and 11 give 2, subtypes
            // 3, 5, 6, 8, 9, 10, 12, 14 and 15 give 3, and subtype 13 gives 4. Anything else,
            // including a null or unconnected network, gives 0.
            if (1 == type || 13 == type) {
                return 1;
            }
            if (type == 0) {
                int subtype = networkInfo.getSubtype();
                if (subtype == 1 || subtype == 2 || subtype == 4 || subtype == 7 || subtype == 11) {
                    return 2;
                }
                switch (subtype) {
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        return 3;
                    case 13:
                        return 4;
                }
            }
        }
        return 0;
    }

    public static Proxy getProxy(Context context) {
        if (isProxyMode(context)) {
            return getCurrentProxy();
        }
        return null;
    }

    public static boolean isProxyMode(Context context) {
        // After any setup, proxyState is no longer -1, so later network changes are picked up only
        // by calling updatePsType directly.
        if (-1 == proxyState) {
            getPsType(context);
        }
        return proxyState == -3;
    }

    public static int getPsType(Context context) {
        if (-1 == psType) {
            LogUtils.debug(TAG, "getPsType() need init");
            // With a null context nothing changes, so both values stay -1 and the next call tries
            // again.
            if (context != null) {
                updatePsType(context);
            }
        }
        return psType;
    }

    public static void updatePsType(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        // The state is reset to 0 first, so a missing network leaves it at 0 while psType stays at
        // its old value.
        setProxyState(0);
        if (activeNetworkInfo == null) {
            LogUtils.debug(TAG, "setPsType() info = null");
            return;
        }
        psType = getNetworkType(activeNetworkInfo);
        // Example: a connected type-0 network with subtype 13 gives psType 4; with a proxy host
        // set, proxyState becomes -3.
        if (1 != psType) {
            if (configureProxy(activeNetworkInfo, context)) {
                setProxyState(-3);
            } else {
                setProxyState(-2);
            }
        }
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    public static void setProxyState(int i) {
        proxyState = i;
    }

    public static void setProxy(Proxy proxy2) {
        proxy = proxy2;
    }

    /** Whether the system has an HTTP proxy host set. */
    public static boolean isProxyEnabled(Context context) {
        String host = android.net.Proxy.getHost(context);
        return host != null && host.length() > 0;
    }

    public static boolean configureProxy(NetworkInfo networkInfo, Context context) {
        Proxy proxy2;
        int type = networkInfo.getType();
        boolean isProxyEnabled = isProxyEnabled(context);
        if (type == 0 && isProxyEnabled) {
            String host = android.net.Proxy.getHost(context);
            int port = android.net.Proxy.getPort(context);
            // configureProxy still returns true when the port is -1, and stores a null proxy, so
            // getProxy can return null in proxy mode.
            if (host != null && host.length() > 0 && port != -1) {
                proxy2 = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
            } else {
                proxy2 = null;
            }
            setProxy(proxy2);
            return true;
        }
        return false;
    }
}
