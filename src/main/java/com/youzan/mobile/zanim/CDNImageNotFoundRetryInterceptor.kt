/*
 * Retries image requests to a fixed set of CDN and avatar hosts for as long as they answer 404, up
 * to MAX_RETRY_TIMES extra attempts with a growing pause; requests to other hosts are sent once
 * and passed through.
 */
package com.youzan.mobile.zanim

import android.os.SystemClock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class CDNImageNotFoundRetryInterceptor : Interceptor {

    val MAX_RETRY_TIMES = 20

    // 既然选了慢慢等，那就递增慢慢等吧~
    val SLEEP_TIME = arrayOf(200L, 300L, 400L, 500L, 600L)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        when (request.url.host) {
            "img.yzcdn.cn",
            "thirdwx.qlogo.cn",
            "wx.qlogo.cn",
            "dn-kdt-img.qbox.me" -> {
                var i = 0
                while (response.code == 404 && i < MAX_RETRY_TIMES) {
                    // The previous 404 response is closed before the request is sent again.
                    response.close()
                    response = chain.proceed(request)
                    i += 1
                    // The pause comes after each retry, and i / 5 picks its slot: tries 1 to 4
                    // wait 200 ms, tries 5 to 9 wait 300 ms, and try 20 waits 600 ms.
                    SystemClock.sleep(SLEEP_TIME[i / SLEEP_TIME.size])
                }
            }
        }
        return response
    }
}
