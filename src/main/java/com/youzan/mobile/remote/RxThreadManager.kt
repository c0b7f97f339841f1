/*
 * Holds process-wide network settings: a DNS switch persisted in SharedPreferences, an optional
 * fixed thread pool, and the DNS timeout, address and cache-lifetime values. These values have
 * private setters and change only through the set* functions. Each set* function ignores a null
 * argument and keeps the current value, so Java callers can pass unset options straight through.
 */
package com.youzan.mobile.remote

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object RxThreadManager {
    private const val httpSfKey = "httpDNSSwitch"
    /**
     * Stays null, and so does executorService, until setFixedThreadPool gets a positive count;
     * each such call creates a new pool and replaces the reference.
     */
    private var fixedThreadPool: ExecutorService? = null
    private var isHttpDNSSwitchOn: Boolean? = null
    private const val HTTP_DNS_TABLE_NAME = "com.dornevik.kdt.httpdns.config"

    /*LocalDns timeout limit,default 200ms */
    @JvmStatic
    var localDNSTimeoutLimit: Int = 200
        private set
    /*HttpDns IP address*/
    @JvmStatic
    var httpDNSIP = "http://119.29.29.29"
        private set

    /*cached address ttl, default one hour*/
    @JvmStatic
    var cachedAddressTTL = 60 * 60 * 1000
        /**
         * The value is in milliseconds: 60 * 60 * 1000 = 3,600,000.
         */
        private set


    @JvmStatic
    val executorService: ExecutorService?
        get() = fixedThreadPool


    @JvmStatic
    fun getHttpDNSSwitch(context: Context): Boolean {
        // Preferences are read only on the first call; later calls return the cached flag, so it
        // changes afterwards only through setHttpDNSSwitch.
        if (isHttpDNSSwitchOn == null) {
            isHttpDNSSwitchOn =
                context.getSharedPreferences(HTTP_DNS_TABLE_NAME, Context.MODE_PRIVATE)
                    .getBoolean(httpSfKey, false)
        }
        return isHttpDNSSwitchOn!!
    }

    @JvmStatic
    fun setCachedAddressTTL(ttl: Int?) {
        ttl?.let{
            RxThreadManager.cachedAddressTTL = it
        }
    }

    @JvmStatic
    fun setFixedThreadPool(threadNum: Int?) {
        threadNum?.let {
            if (it > 0)
                fixedThreadPool = Executors.newFixedThreadPool(it)
        }
    }

    @JvmStatic
    fun setHttpDNSIP(httpDNSIP: String?) {
        httpDNSIP?.let {
            RxThreadManager.httpDNSIP = it
        }
    }

    @JvmStatic
    fun setHttpDNSSwitch(isTurnOn: Boolean?, context: Context) {
        isTurnOn?.let {
            isHttpDNSSwitchOn = it

            // apply writes asynchronously, but the in-memory flag set above already gives
            // getHttpDNSSwitch the new value.
            context.getSharedPreferences(HTTP_DNS_TABLE_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(httpSfKey, it).apply()
        }
    }

    /**
     * the time limit for LocalDNS to handler host parsing
     */
    @JvmStatic
    fun setLocalDNSTimeoutLimit(limit: Int?) {
        limit?.let {
            RxThreadManager.localDNSTimeoutLimit = it
        }
    }
}
