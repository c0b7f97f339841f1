/*
 * Gets a not-logged-in access token from the SSO token service, using client credentials read from
 * ZanSecurity. A result is cached with its arrival time and served directly for up to 1000 ms.
 * Callers that arrive while a request is running share one PublishSubject. The request's success
 * or error handler pushes the result to that subject, then clears it.
 */
package com.youzan.mobile.account.uic

import android.content.Context

import com.youzan.mobile.account.AccountStore
import com.youzan.mobile.account.AppInfo
import com.youzan.mobile.account.api.BaseAPI
import com.youzan.mobile.account.model.TokenModel
import com.youzan.mobile.account.remote.services.UICTransformer
import com.youzan.mobile.security.ZanSecurity

import rx.Observable
import kotlin.Pair
import rx.subjects.PublishSubject

class SsoTokenFetcher (
    context: Context,
    appInfo: AppInfo,
    accountStore: AccountStore
) : BaseAPI(context, appInfo, accountStore) {


    /**
     * The first value is the arrival time in epoch millis, and the second is the token.
     */
    private var tokenCache: Pair<Long, TokenModel?>? = null

    /**
     * True from the start of a request until either callback runs, so concurrent callers do not
     * start duplicate fetches.
     */
    private var tokenRequesting = false

    private var tokenPublishSubject: PublishSubject<TokenModel>? = null

    private val accountSSOService by lazy {
        SSOFactory.create(SsoTokenService::class.java)
    }

    private fun fetchAccessTokenWhenUnLoginCache() {
        tokenRequesting = true
        accountSSOService.fetchInitToken(
            ZanSecurity.getSecString("CLIENT_ID"),
            ZanSecurity.getSecString("CLIENT_SECRET")
        )
            .compose(UICTransformer(context))
            .subscribe({
                tokenRequesting = false
                tokenCache = Pair(System.currentTimeMillis(), it)
                tokenPublishSubject?.onNext(tokenCache?.second)
                tokenPublishSubject = null
            }, {
                // Clearing the cache on failure makes the next call refetch instead of serving a
                // stale token.
                tokenCache = null
                tokenRequesting = false
                tokenPublishSubject?.onError(it)
                tokenPublishSubject = null
                "SsoTokenFetcher: fetchAccessTokenWhenUnLoginCache".plus(it.message)
            })
    }



    fun fetchAccessTokenWhenUnLogin(): Observable<TokenModel> {
        // For example, a token cached at 5000 ms is returned at 5900 ms (900 ≤ 1000) but not at
        // 6001 ms (1001).
        if (null != tokenCache && System.currentTimeMillis() - (tokenCache?.first
                ?: 0L) <= 1000
        ) return Observable.just(tokenCache?.second)
        if (!tokenRequesting) {
            tokenCache = null
            tokenPublishSubject = null
            fetchAccessTokenWhenUnLoginCache()
        }
        // Deferred so the subject is created at subscription time; a subscriber arriving after the
        // request ended gets the fresh cached token, or else starts a new fetch.
        return Observable.defer<TokenModel> {
            val cache = tokenCache
            if (!tokenRequesting && null != cache &&
                System.currentTimeMillis() - cache.first <= 1000
            ) {
                Observable.just(cache.second)
            } else {
                if (null == tokenPublishSubject) {
                    tokenPublishSubject = PublishSubject.create()
                }
                val subject = tokenPublishSubject!!
                // A subscriber that arrives after a failed or stale request starts a new fetch,
                // and then waits on this subject.
                if (!tokenRequesting) {
                    fetchAccessTokenWhenUnLoginCache()
                }
                subject
            }
        }
    }


}
