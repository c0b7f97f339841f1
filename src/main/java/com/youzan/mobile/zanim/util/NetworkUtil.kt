/*
 * Reports connectivity from the ConnectivityManager's active network: whether it is connected, and
 * whether its type is Wi-Fi.
 */
package com.youzan.mobile.zanim.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /**
     * 网络是否可用
     */
    fun isNetWorkAvailable(context: Context): Boolean {
        // A missing ConnectivityManager or no active network yields false in both checks.
        val cm = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm != null) {
            val info = cm.activeNetworkInfo
            if (info != null && info.isConnected) {
                return true
            }
        }
        return false
    }


    /**
     * 判断当前网络是否为WIFI
     */
    fun isWifiConnected(context: Context): Boolean {
        val cm = context
            .applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm != null) {
            val networkInfo = cm.activeNetworkInfo
            // Only the network type is checked here, not whether it is connected.
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                return true
            }
        }
        return false
    }
}
