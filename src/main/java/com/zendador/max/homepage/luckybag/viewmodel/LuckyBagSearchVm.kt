/*
 * Runs the paged lucky bag goods search and feeds the results into dataList. loadSearch picks the
 * page, asks searchGoods for 20 items, and moves the inherited page counter only after a
 * successful response.
 */
package com.zendador.max.homepage.luckybag.viewmodel

import com.zendador.max.common.ui.v2.BaseVm
import com.zendador.max.common.ui.v2.NodeListResponse
import com.zendador.max.homepage.tab.vo.PoolItemInfo
import com.zendador.max.widget.item.ItemType
import unnamed.ListLiveData
import unnamed.GoodsApi2
import unnamed.ServiceCreator
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class LuckyBagSearchVm : BaseVm() {

    val api by ServiceCreator(GoodsApi2::class.java, "https://gw.example")

    val dataList = ListLiveData<Any?>()

    /**
     * Preset query entries held in a mutable HashMap, so callers can add to them before passing a
     * query to loadSearch.
     */
    val searchParams = hashMapOf(
        "appStyle" to "2",
        "pageType" to ItemType.luckyBag.type.toString(),
    )

    fun loadSearch(
        isFirst: Boolean,
        isRefresh: Boolean,
        query: HashMap<String, String>,
    ) {
        val reqPage = if (isFirst || isRefresh) {
            1
        } else {
            page + 1
        }
        execute<NodeListResponse<PoolItemInfo>>(isFirst, isRefresh, block = {
            suspendCoroutineUninterceptedOrReturn { api.searchGoods(reqPage, 20, query, it) }
        }) {
            onSuccess {
                // Uses the same first-or-refresh test as reqPage, so the list and the page counter
                // reset together.
                dataList.update(it.items, isFirst || isRefresh)

                if (isFirst || isRefresh) {
                    page = 1
                } else {
                    page++
                }
            }
        }
    }

    companion object
}
