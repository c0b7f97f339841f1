/*
 * Both checks look only at the active network's transports, so with no active network both answer
 * false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether Wi-Fi or mobile data carries the current network, for the login logs.
 */
object NetworkStateChecker {

    fun isWifiEnabled(context: Context): Boolean = hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI)

    fun isMobileEnabled(context: Context): Boolean = hasTransport(context, NetworkCapabilities.TRANSPORT_CELLULAR)

    private fun hasTransport(context: Context, transport: Int): Boolean {
        return try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            // A missing service, no active network or no capabilities each give false, and any
            // exception is caught, so callers never see an error.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
            capabilities.hasTransport(transport)
        } catch (e: Exception) {
            false
        }
    }
}
