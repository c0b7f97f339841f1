/*
 * Sends goods shelf and tag changes to a remote API and opens a recommendation edit dialog.
 * goodsTakeUp and goodsTag each launch IO work in the caller's scope or the app scope, suspend on
 * the API call and check its code with unwrapResponse. They then report to the listener on the
 * main dispatcher: true with null on success, false with the exception message otherwise.
 */
package com.zendador.max.launcher.async.tasks.component.impl

import android.app.Application
import androidx.fragment.app.FragmentManager
import com.zendador.log.Luke
import com.zendador.max.goods.manager.widget.GoodsRecommendEditDialog
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.ApiException2
import unnamed.ApiFactory2
import unnamed.AppScopes
import unnamed.GoodsApi
import unnamed.GoodsService

/**
 * 商品相关组件实现
 */
class GoodsImpl : GoodsService {

    /**
     * Single API client shared by both network calls.
     */
    private val goodsService = ApiFactory2.create(GoodsApi::class.java)

    companion object {}

    override fun init(application: Application) {
    }

    override fun destroy() {
    }

    override fun goodsTakeUp(
        isSelected: Boolean,
        alias: String?,
        itemId: String?,
        supplierId: String?,
        listener: (success: Boolean, errorMsg: String?) -> Unit,
        scope: CoroutineScope?
    ) {

        // Without a caller scope the work runs in the app-wide scope; the same scope also posts
        // the listener call, so cancelling a caller scope can leave the listener uncalled.
        val realScope = scope ?: AppScopes.appScope
        realScope.launch(Dispatchers.IO) {
            try {

                // The unwrapped value is never read; the call is there so a nonzero code throws. A
                // null response skips the check and still reports success.
                val unwrapResponse = if (isSelected) {
                    //上架
                    suspendCoroutineUninterceptedOrReturn<NodeRsp<Boolean?>?> {
                        // A supplierId that is null or not a number, such as "abc", is sent as 0L.
                        goodsService.takeUpSingleGoods(alias.orEmpty(), supplierId?.toLongOrNull() ?: 0L, it)
                    }?.unwrapResponse()
                } else {
                    //下架
                    suspendCoroutineUninterceptedOrReturn<NodeRsp<Boolean?>?> {
                        // Removal wraps the single alias and item id in one-element arrays; a
                        // missing or non-numeric itemId becomes 0L.
                        goodsService.dropMaxGoods(arrayOf(alias.orEmpty()), arrayOf(itemId?.toLongOrNull() ?: 0L), 0, it)
                    }?.unwrapResponse()
                }

                realScope.launch(Dispatchers.Main) {
                    listener(true, null)
                }
            } catch (e: Exception) {
                // Also catches the ApiException2 thrown by unwrapResponse, so in that case the
                // listener receives the server's msg.
                Luke.error("GoodsImpl", "goodsTakeUp $e")

                realScope.launch(Dispatchers.Main) {
                    listener(false, e.message)
                }
            }
        }
    }

    override fun showRecommendEditDialog(
        manager: FragmentManager,
        goodsId: String,
        alias: String?,
        onResult: (String) -> Unit
    ) {
        GoodsRecommendEditDialog.companion.show(
            manager, goodsId, alias, onResult
        )
    }

    override fun goodsTag(
        isSelected: Boolean,
        alias: String?,
        supplierId: String?,
        tags: Array<String>?,
        listener: (success: Boolean, errorMsg: String?) -> Unit,
        scope: CoroutineScope?
    ) {
        val realScope = scope ?: AppScopes.appScope
        realScope.launch(Dispatchers.IO) {
            try {
                val result = suspendCoroutineUninterceptedOrReturn<NodeRsp<Boolean?>?> {
                    goodsService.addBatchTags(
                        alias.orEmpty(), 0, supplierId?.toLongOrNull() ?: 0L,
                        tags.takeIf { t -> t.isNullOrEmpty().not() } ?: arrayOf(), it
                    )
                }?.unwrapResponse()

                realScope.launch(Dispatchers.Main) {
                    listener(true, null)
                }
            } catch (e: Exception) {
                Luke.error("GoodsImpl", "goodsTag $e")

                realScope.launch(Dispatchers.Main) {
                    listener(false, e.message)
                }
            }
        }
    }

    @Throws(ApiException2::class)
    fun <T> NodeRsp<T?>.unwrapResponse(): T? {
        // Any code other than 0 becomes an ApiException2 carrying the server's msg, so
        // callers reach the catch branch instead of getting data.
        if (code != 0) {
            throw ApiException2(msg)
        }
        return this.data
    }
}
