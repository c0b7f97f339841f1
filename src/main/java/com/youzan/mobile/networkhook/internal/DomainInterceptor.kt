package com.youzan.mobile.networkhook.internal

import com.youzan.mobile.networkhook.Environment
import com.youzan.mobile.networkhook.config.DomainMatcher
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Rewrites the host of a request when DomainMatcher finds a replacement for it; the scheme, path
 * and query are kept from the original URL.
 */
class DomainInterceptor : Interceptor {

    /**
     * 本质上就是判断找到一个，然后proceed一下就行。。
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originUrl = request.url()
        val result = DomainMatcher.match(originUrl.host())
        if (result.first) {
            // The !! relies on DomainMatcher returning a non-null domain whenever the first flag
            // is true.
            val matchDomain = result.second!!
            val newUrl = originUrl.newBuilder().host(matchDomain).build()
            val newRequest = request.newBuilder().url(newUrl).build()
            Environment.log("DomainInterceptor replace domain: ${originUrl} \n new url: ${newUrl}")
            return chain.proceed(newRequest)
        } else {
            // No match leaves the request untouched.
            return chain.proceed(request)
        }
    }
}
