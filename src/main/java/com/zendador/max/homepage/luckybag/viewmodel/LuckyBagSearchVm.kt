package com.zendador.max.homepage.luckybag.viewmodel

import com.zendador.max.common.ui.v2.BaseVm
import com.zendador.max.widget.item.ItemType
import unnamed.ListLiveData
import unnamed.LuckyBagApi
import unnamed.ServiceCreator

class LuckyBagSearchVm : BaseVm() {

    val api by ServiceCreator(LuckyBagApi::class.java, "https://gw.example")

    val result = ListLiveData<Any?>()

    /**
     * Base parameters for a lucky bag search; the page type comes from the lucky bag item type.
     */
    val defaultParams = hashMapOf(
        "appStyle" to "2",
        "pageType" to ItemType.luckyBag.type.toString(),
    )

    fun request(
        isFirst: Boolean,
        isRefresh: Boolean,
        query: HashMap<String, String>,
    ) {
        val reqPage = if (isFirst || isRefresh) {
            1
        } else {
            page + 1
        }
        // Unlike the fragment list, no state type is passed here, so the default state handling of
        // the base class applies.
        execute(isFirst, isRefresh, block = {
            api.getPoolItems(reqPage, 20, query)
        }) {
            onSuccess {
                // The first load and a refresh replace the list, while a later page is appended to
                // it.
                result.update(it.items, isFirst || isRefresh)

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
