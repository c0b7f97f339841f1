/*
 * Answers connectivity questions from the ConnectivityManager's active network. Both checks return
 * false when the service or the active network info is unavailable.
 */
package com.youzan.mobile.config.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /**
     * 判断网络是否可用
     *
     * @param context Context对象
     */
    fun isNetWorkAvailable(context: Context): Boolean {
        // A null ConnectivityManager makes the check return false instead of throwing.
        val connectivity = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
        val info = connectivity.activeNetworkInfo
        return info != null && info.isConnected
    }

    /**
     * 判断是否是wifi连接
     */
    fun isWifiConnected(context: Context): Boolean {
        val connectivity = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
        val info = connectivity.activeNetworkInfo
        // Checks only the network type, not whether it is connected; a null active network
        // compares unequal and yields false.
        return info?.type == ConnectivityManager.TYPE_WIFI
    }


}
