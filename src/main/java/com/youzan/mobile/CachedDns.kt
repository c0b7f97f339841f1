/*
 * Resolves host names for OkHttp through the system resolver and, when that throws, answers from a
 * per-host cache kept in SharedPreferences. A system result that differs from the cached list is
 * written with a timestamp by DnsCacheImpl on its single background thread. On failure, if
 * RxThreadManager's HTTP DNS switch is on, an empty cache or one older than cachedAddressTTL is
 * replaced by a blocking HttpDnsUtils query, and a non-empty answer is cached too. IDnsAnalyse
 * hears only about the first failure and the first cache write; HttpDNSAnalyse hears about each
 * HTTP DNS step.
 */
package com.youzan.mobile

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youzan.mobile.remote.RxThreadManager
import com.youzan.mobile.remote.httpdns.HttpDnsUtils
import io.reactivex.functions.Function
import java.net.InetAddress
import java.util.concurrent.Executors
import okhttp3.Dns

class CachedDns(context: Context, dnsAnalyse: IDnsAnalyse, httpDNSAnalyse: HttpDNSAnalyse?) :
    Dns {
    val context: Context
    private val cachedDns: DnsCacheImpl

    val dnsAnalyse: IDnsAnalyse
    val httpDnsAnalyse: HttpDNSAnalyse?

    private fun getNetAddressByHttpDNS(hostName: String, type: Int): List<InetAddress> {
        // Callers pass 0 when the cache is empty and 1 when it has expired.
        if (null != httpDnsAnalyse) {
            httpDnsAnalyse!!.httpDNSFrom(type)
        }
        return try {
            // blockingFirst waits on the calling thread; any error, including an unresolvable
            // entry or an empty stream, is caught and yields an empty list.
            HttpDnsUtils.getNetStrByHttpDnsAPI(hostName)
                .map(
                    Function<String, List<InetAddress>> { s ->
                        val ips: List<String> = s.split(";")
                        if (ips.isEmpty()) {
                            return@Function emptyList<InetAddress>()
                        }

                        val inetAddresses: MutableList<InetAddress> =
                            java.util.ArrayList(ips.size)
                        for (ip in ips) {
                            if ("0" == ip) {
                                continue
                            }
                            inetAddresses.add(InetAddress.getByName(ip))
                        }

                        if (inetAddresses.size > 0) {
                            "httpDNS success, dns: $inetAddresses"
                            if (null != httpDnsAnalyse) {
                                httpDnsAnalyse!!.httpDnsSuccess(inetAddresses, hostName)
                            }
                            // Saving refreshes the cache timestamp, so the HTTP DNS answer counts
                            // as fresh until the TTL passes again.
                            cachedDns.saveAddress(hostName, inetAddresses)
                            return@Function inetAddresses
                        }
                        if (null != httpDnsAnalyse) {
                            httpDnsAnalyse!!.httpDnsFail(hostName)
                        }
                        return@Function emptyList()
                    })
                .blockingFirst()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        if (hostname == null) {
            throw RuntimeException("hostname == null")
        }
        return try {
            val addresses = Dns.SYSTEM.lookup(hostname)
            // Writes only when the list has changed, so the stored timestamp marks the last
            // change, not the last successful lookup; the write is asynchronous, so an immediate
            // getAddress may still return the old entry.
            if (cachedDns.getAddress(hostname).addresses != addresses) {
                cachedDns.saveAddress(hostname, addresses)
            }
            addresses
        } catch (e: Exception) {
            // A failure for the HTTP DNS service's own host returns an empty list, with no cache
            // or HTTP DNS fallback.
            if (hostname == RxThreadManager.httpDNSIP) {
                if (null != httpDnsAnalyse) {
                    httpDnsAnalyse!!.txHttpDNSIpFail()
                }
                return emptyList()
            }
            "Dns query got exception: ${e.message}, use cached result instead: ${
                cachedDns.getAddress(
                    hostname
                )
            }"
            val cachedAddress = cachedDns.getAddress(hostname)
            // dnsQueryFailed is never reset, so only the first failure of this instance reaches
            // dnsAnalyse.
            if (!dnsQueryFailed) {
                dnsAnalyse.fail(cachedAddress.addresses, hostname)
                dnsQueryFailed = true
            }

            // 是否开启了httpDNS开关
            if (RxThreadManager.getHttpDNSSwitch(context)) {
                if (cachedAddress.addresses.isEmpty()) {
                    // httpDNS解析dns
                    return getNetAddressByHttpDNS(hostname, 0)
                }
                // Times are in milliseconds: with a TTL of 60000 and a cached timestamp of 1000, a
                // lookup at 70000 has an age of 69000, so HTTP DNS type 1 is used.
                val now = System.currentTimeMillis() //当前时间毫秒数

                // 检查缓存 dns 是否有效, 当前系统时间大于时间戳+设置的缓存时间
                return if (now - cachedAddress.timeStamp
                    > RxThreadManager.cachedAddressTTL
                ) {
                    httpDnsAnalyse?.isCacheAvaliable(false, hostname)
                    // httpDNS解析dns
                    getNetAddressByHttpDNS(hostname, 1)
                } else {
                    httpDnsAnalyse?.isCacheAvaliable(true, hostname)
                    cachedAddress.addresses
                }
            } else {
                return cachedAddress.addresses
            }
        }
    }

    inner class DnsCacheImpl : DnsCache {
        var dnsQuerySucceed: Boolean = false
        private val TABLE_NAME = "com.youzan.mobile.CachedTimeDns"
        /**
         * One thread runs the writes in the order they were submitted, which also keeps the
         * dnsQuerySucceed check-and-set free of races.
         */
        private val writerExecutor = Executors.newSingleThreadExecutor { r ->
            val thread = Thread(r)
            thread.name = "DnsCache-Thread"
            thread.priority = Thread.MIN_PRIORITY
            thread
        }
        /**
         * Entries are keyed by host name, and each value is the JSON of an InetTimeAddress.
         */
        val provider = context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
        val gson = Gson()

        inline fun <reified T> Gson.fromJsonKT(json: String): T =
            this.fromJson(json, object : TypeToken<T>() {}.type)

        /**
         * A missing or unparsable entry becomes timestamp 0 with no addresses, which lookup treats
         * as an empty cache.
         */
        override fun getAddress(hostname: String): InetTimeAddress {
            val json = provider.getString(hostname, null)
            if (TextUtils.isEmpty(json)) {
                return InetTimeAddress(0, emptyList())
            }
            return try {
                "host:$hostname json:$json"
                gson.fromJsonKT<InetTimeAddress>(json!!)
            } catch (e: Exception) {
                "cachedDNS get address error ${e.message}"
                InetTimeAddress(0, emptyList())
            }
        }

        override fun saveAddress(hostname: String, addresses: List<InetAddress>) {
            val runnable = Runnable {
                "cache \"$hostname\", dns: $addresses"
                // HTTP DNS results are saved here too, so the single success report may carry
                // addresses from either source.
                if (!dnsQuerySucceed) {
                    dnsAnalyse.success(addresses, hostname)
                    dnsQuerySucceed = true
                }
                val timeAddress = InetTimeAddress(System.currentTimeMillis(), addresses)
                provider.edit().putString(hostname, gson.toJson(timeAddress)).apply()
            }
            writerExecutor.submit(runnable) // cache 不应该阻塞主线程, 使用一个工作线程池来执行写操作
        }
    }

    interface DnsCache {
        fun getAddress(hostname: String): InetTimeAddress

        fun saveAddress(hostname: String, addresses: List<InetAddress>)
    }

    @Keep
    data class InetTimeAddress(val timeStamp: Long, val addresses: List<InetAddress>)

    private var dnsQueryFailed: Boolean

    init {
        this.context = context
        dnsQueryFailed = false
        this.dnsAnalyse = dnsAnalyse
        this.httpDnsAnalyse = httpDNSAnalyse
        // Created after context is assigned, because DnsCacheImpl's initializer reads it to open
        // SharedPreferences.
        cachedDns = DnsCacheImpl()
    }
}
