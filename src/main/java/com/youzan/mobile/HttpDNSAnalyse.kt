package com.youzan.mobile

import java.net.InetAddress

/**
 * Reports how the HTTP DNS fallback behaves for each lookup.
 */
interface HttpDNSAnalyse {
    /**
     * 缓存dns是否有效
     * @param isValid true 有效  false 进行httpDns解析
     */
    fun isCacheAvaliable(isValid: Boolean, hostName: String)

    /**
     * HttpDNS表示类型  ， 0 是缓存为空， 1是已经过期
     * @param time
     */
    fun httpDNSFrom(time: Int)

    /**
     * 获取ip失败
     * @param hostName
     */
    fun httpDnsFail(hostName: String)

    fun httpDnsSuccess(inetAddresses: List<InetAddress>, hostName: String)

    /**
     * 解析 HttpDNS 服务自身的域名失败
     */
    fun txHttpDNSIpFail()
}
