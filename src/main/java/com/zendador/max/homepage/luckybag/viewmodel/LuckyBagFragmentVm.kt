/*
 * Loads goods for the lucky bag list one page at a time and publishes them to result. request
 * works out the page number, runs searchGoods through the inherited execute, and only inside
 * onSuccess merges the items and moves the inherited page counter, so a failed load leaves page
 * unchanged.
 */
package com.zendador.max.homepage.luckybag.viewmodel

import com.zendador.max.common.ui.v2.BaseVm
import com.zendador.max.common.ui.v2.NodeListResponse
import com.zendador.max.homepage.tab.vo.PoolItemInfo
import unnamed.DefaultNone
import unnamed.ListLiveData
import unnamed.GoodsApi2
import unnamed.ServiceCreator
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class LuckyBagFragmentVm : BaseVm() {

    val api by ServiceCreator(GoodsApi2::class.java, "https://gw.example")

    val result = ListLiveData<Any?>()

    var tag: String? = null

    fun request(
        isFirst: Boolean,
        isRefresh: Boolean,
        params: HashMap<String, String>,
    ) {
        // A first load or refresh restarts at page 1; otherwise, if page is 3, the request asks
        // for page 4.
        val reqPage = if (isFirst || isRefresh) {
            1
        } else {
            page + 1
        }
        execute<NodeListResponse<PoolItemInfo>>(isFirst, isRefresh, loadType = DefaultNone, block = {
            suspendCoroutineUninterceptedOrReturn { api.searchGoods(reqPage, 20, params, it) }
        }) {
            onSuccess {
                result.update(it.items, isFirst || isRefresh)

                if (isFirst || isRefresh) {
                    page = 1
                } else {
                    page++
                }
            }
        }
    }
}
