/*
 * Turns connectivity changes into Boolean values on networkSubject. On Lollipop and newer, a
 * ConnectivityManager callback emits true each time a network becomes available. Older versions
 * register a broadcast receiver for CONNECTIVITY_ACTION instead; from the second broadcast on, it
 * emits the current availability, true or false. Both registrations happen in the constructor, and
 * nothing in this class unregisters them.
 */
package com.mobile.youzan.zcpconfig

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build

import com.youzan.mobile.zanim.util.NetworkUtil

import io.reactivex.subjects.PublishSubject

class NetChangeObservable(private val context: Context) {

    /**
     * This flag is read and set only by NetChangeReceiver, so the callback path on newer versions
     * never touches it.
     */
    private var initialized = false

    /**
     * A PublishSubject gives subscribers only the values emitted after they subscribe, so a new
     * subscriber does not learn the current network state.
     */
    val networkSubject: PublishSubject<Boolean> = PublishSubject.create()

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val builder = NetworkRequest.Builder()
            // The builder is built with no transports or capabilities added here.
            val request = builder.build()
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
                // This is the only callback overridden, so this path emits only true and never
                // reports a lost network.
                override fun onAvailable(network: Network?) {
                    networkSubject.onNext(true)
                }
            })
        } else {
            // Because NetChangeReceiver is an inner class, it can reach initialized and
            // networkSubject on this instance.
            context.registerReceiver(NetChangeReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    inner class NetChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && intent != null) {
                // Skip the first broadcast received after registration.
                if (!initialized) {
                    initialized = true
                    return
                }

                if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                    // This can be false when no network is up, so subscribers must expect false
                    // values on older versions.
                    val available: Boolean = NetworkUtil.isNetWorkAvailable(context)
                    networkSubject.onNext(available)
                }
            }
        }
    }
}
