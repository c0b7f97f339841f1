package com.youzan.mobile.networkhook.internal

import com.youzan.mobile.networkhook.Environment
import com.youzan.mobile.networkhook.config.DomainMatcher
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Rewrites the host of a request when DomainMatcher finds a replacement for it; the path and
 * query are kept from the original URL, and the scheme and port too unless the replacement names
 * them (e.g. "127.0.0.1:8080" or "http://127.0.0.1:8080").
 */
class DomainInterceptor : Interceptor {

    /**
     * 本质上就是判断找到一个，然后proceed一下就行。。
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originUrl = request.url
        val result = DomainMatcher.match(originUrl.host)
        if (result.first) {
            // The !! relies on DomainMatcher returning a non-null domain whenever the first flag
            // is true.
            val matchDomain = result.second!!
            val target = (if (matchDomain.contains("://")) matchDomain else "${originUrl.scheme}://$matchDomain").toHttpUrl()
            val port = if (matchDomain.contains(":")) target.port else originUrl.port
            val newUrl = originUrl.newBuilder().scheme(target.scheme).host(target.host).port(port).build()
            val newRequest = request.newBuilder().url(newUrl).build()
            Environment.log("DomainInterceptor replace domain: ${originUrl} \n new url: ${newUrl}")
            return chain.proceed(newRequest)
        } else {
            // No match leaves the request untouched.
            return chain.proceed(request)
        }
    }
}
