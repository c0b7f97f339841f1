/*
 * Caches the chain-store info of the current shop and answers chain-store questions from that
 * cache. fetchChainStoreInfo must run, and its request must succeed, before any query can return
 * true; until then the queries return false and rootKdtId returns 0. Every query except isTransfer
 * also requires bizSupportPermission.
 */
package com.youzan.mobile.zanim

import android.annotation.SuppressLint
import android.content.Context
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.frontend.conversation.remote.ChainStoreAPI
import com.youzan.mobile.zanim.frontend.conversation.remote.response.ChainStoreResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ChainStoreManager {
    private val chainStoreAPI: ChainStoreAPI = CarmenServiceFactory.createOauthEntry(ChainStoreAPI::class.java)
    private var chainStoreInfo: ChainStoreResponse.ChainStoreInfo? = null

    @JvmStatic
    fun fetchChainStoreObservable(context: Context): Observable<ChainStoreResponse.ChainStoreInfo> {
        // Emits the unwrapped response field of the reply, with the request run on the io
        // scheduler and the result delivered on the main thread.
        return chainStoreAPI.getChainStoreInfo().toObservable()
            .compose(RemoteTransformer(context))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                it.response
            }
    }

    fun bizSupportPermission() = fromSideB()

    @SuppressLint("CheckResult")
    fun fetchChainStoreInfo(context: Context) {
        if (!bizSupportPermission()) {
            return
        }
        fetchChainStoreObservable(context)
            .subscribe({
                // Errors are ignored, so a failed fetch keeps whatever was cached before, which is
                // null after a first failure.
                chainStoreInfo = it
            }, {
            })
    }

    fun isChainStore() = bizSupportPermission() && chainStoreInfo?.isWscChain == true
    fun isRootShop() = bizSupportPermission() && chainStoreInfo?.isRootShop == true
    fun isOnlineStore() = isChainStore() && !isRootShop()
    fun isTransfer() = chainStoreInfo?.isTransfer == true

    val rootKdtId
        get() = chainStoreInfo?.rootKdtId ?: 0L
}
