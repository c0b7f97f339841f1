/*
 * Signs GET requests with the current access token by adding an access_token query parameter and
 * renaming the entry path segment; the flag set through setCarmenSignEnable is checked before any
 * of that.
 */
package com.youzan.mobile.remote.interceptor

import com.youzan.mobile.token.TokenManager
import okhttp3.Request

internal object CarmenSignHandler {
    /**
     * 对uri进行鉴权签名
     * access_token
     *
     * GET only
     *
     * @param rawRequest request
     * @return 是否已签名及签名后的 request
     */
    @JvmStatic
    fun appendWithToken(rawRequest: Request): Pair<Boolean, Request?> {
        try {
            // Non-GET requests, or a true flag, yield (false, null), which leaves the caller's
            // request unchanged.
            if (rawRequest.method != "GET" || carmenSignEnable) {
                return Pair(false, null)
            }
            val uri = rawRequest.url
            val urlBuilder = uri.newBuilder()
            // Waits synchronously for the first value from the token stream.
            val accessToken = TokenManager.getToken().blockingFirst().accessToken
            if (accessToken.isNullOrEmpty()) {
                return Pair(false, null)
            }
            "appendWithToken：$accessToken"
            urlBuilder.setQueryParameter("access_token", accessToken)
            // For /a/entry/b this yields /a/oauthentry/b; with no entry segment the index is -1,
            // the call throws, and the catch returns (false, null).
            urlBuilder.setPathSegment(uri.pathSegments.indexOf("entry"), "oauthentry")
            val newUrl = urlBuilder.build()
            "newUrl：$newUrl"
            return Pair(true, rawRequest.newBuilder().url(newUrl).build())
        } catch (ex: Exception) {
            ex.printStackTrace()
            "appendWithToken failed: ${ex.message}"
            return Pair(false, null)
        }
    }

    private var carmenSignEnable = false

    fun setCarmenSignEnable(carmenSignEnable: Boolean) {
        this.carmenSignEnable = carmenSignEnable
    }
}
