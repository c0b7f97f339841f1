/*
 * Fetches the lucky bag main data through getOrderCount and posts it to mainLiveData for
 * observers. loadData reads refreshing when it is called, so callers set that flag before calling
 * it.
 */
package com.zendador.max.homepage.luckybag.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zendador.max.common.ui.v2.BaseVm
import com.zendador.max.homepage.luckybag.data.LuckyBagMain
import unnamed.DefaultEmpty
import unnamed.DefaultLoading
import unnamed.GoodsApi2
import unnamed.ServiceCreator
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class LuckyBagVm : BaseVm() {

    val api by ServiceCreator(GoodsApi2::class.java, "https://gw.example")

    val mainLiveData = MutableLiveData<LuckyBagMain>()

    var refreshing = false

    fun loadData() {
        // The page state shown while loading depends on whether this is a refresh
        execute<LuckyBagMain>(
            isRefresh = false,
            loadType = if (refreshing) DefaultEmpty.INSTANCE else DefaultLoading,
            block = {
                suspendCoroutineUninterceptedOrReturn { api.getOrderCount(it) }
            },
        ) {
            onSuccess {
                // This is the only write to mainLiveData, so after a failed load observers keep
                // the last value.
                mainLiveData.value = it
            }
        }
    }

    companion object
}
