/*
 * getToken first asks getLoginToken for an unexpired cached token and, if there is one, emits it
 * at once with no network call. Otherwise it builds the Retrofit service on first use over
 * ZanRemote's HTTP client and requests a token with the two values read through
 * ZanSecurity.getSecString. It then unwraps the SsoResponse envelope and stores the token with its
 * expiry time before emitting it. token and expiresAt are the only shared state: the fetch writes
 * them and getLoginToken reads them.
 */
package com.youzan.mobile.token

import com.youzan.mobile.remote.ZanRemote
import com.youzan.mobile.security.ZanSecurity
import com.youzan.mobile.token.model.TokenModel
import com.youzan.mobile.token.service.SsoTokenService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Fetches the app's access token from the SSO service with the app's client credentials, and
 * keeps it until it expires (one hour when the service names no lifetime).
 */
object TokenManager {
    private const val SSO_BASE_URL = "https://uic.accounts.example/"
    private const val DEFAULT_EXPIRES_IN_SECONDS = 3600L

    @Volatile
    private var token: TokenModel? = null
    private var expiresAt = 0L

    private val service: SsoTokenService by lazy {
        Retrofit.Builder()
            .baseUrl(SSO_BASE_URL)
            .client(ZanRemote.getHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SsoTokenService::class.java)
    }

    /**
     * The cached token while it is valid, else a new one from the service.
     */
    @JvmStatic
    fun getToken(): Observable<TokenModel> {
        getLoginToken()?.let { return Observable.just(it) }
        // Nothing is sent until the Observable is subscribed; the request then runs on the io
        // scheduler, and map runs on that same thread.
        return service.fetchInitToken(ZanSecurity.getSecString("CLIENT_ID"), ZanSecurity.getSecString("CLIENT_SECRET"))
            .subscribeOn(Schedulers.io())
            .map { response ->
                val body = response.body()
                // A missing body or missing data becomes an error on the stream, carrying
                // errMessage or, when that is null too, text such as "initToken failed: 500".
                val model = body?.data
                    ?: throw RuntimeException(body?.errMessage ?: "initToken failed: ${response.code()}")
                // expiresIn 7200 keeps the token for 7,200,000 ms; 0 or a negative value falls
                // back to 3600 s.
                val lifetime = if (model.expiresIn > 0) model.expiresIn else DEFAULT_EXPIRES_IN_SECONDS
                synchronized(this) {
                    token = model
                    expiresAt = System.currentTimeMillis() + lifetime * 1000
                }
                model
            }
    }

    /**
     * The token fetched last, or null when there is none or it has expired.
     */
    @JvmStatic
    @Synchronized
    fun getLoginToken(): TokenModel? {
        return if (token != null && System.currentTimeMillis() < expiresAt) token else null
    }
}
