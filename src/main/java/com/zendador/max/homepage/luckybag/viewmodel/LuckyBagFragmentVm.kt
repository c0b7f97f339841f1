package com.zendador.max.homepage.luckybag.viewmodel

import com.zendador.max.common.ui.v2.BaseVm
import unnamed.DefaultNone
import unnamed.ListLiveData
import unnamed.LuckyBagApi
import unnamed.ServiceCreator

class LuckyBagFragmentVm : BaseVm() {

    val api by ServiceCreator(LuckyBagApi::class.java, "https://gw.example")

    val result = ListLiveData<Any?>()

    var tag: String? = null

    fun request(
        isFirst: Boolean,
        isRefresh: Boolean,
        params: HashMap<String, String>,
    ) {
        // The first load and a refresh both start over at page 1; otherwise the next page after
        // the last loaded one is asked for, 20 items at a time.
        val reqPage = if (isFirst || isRefresh) {
            1
        } else {
            page + 1
        }
        execute(isFirst, isRefresh, stateType = DefaultNone, block = {
            api.getPoolItems(reqPage, 20, params)
        }) {
            onSuccess {
                result.update(it.items, isFirst || isRefresh)

                // The page counter only moves after a successful load, so a failed request leaves
                // it where it was and retrying asks for the same page.
                if (isFirst || isRefresh) {
                    page = 1
                } else {
                    page++
                }
            }
        }
    }
}
