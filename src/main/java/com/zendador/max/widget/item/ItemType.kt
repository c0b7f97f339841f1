package com.zendador.max.widget.item

/**
 * The page a recommended goods list is shown on; type is the pageType the recommend endpoints
 * take.
 */
enum class ItemType(val type: Int) {
    goodDetail(1),
    orderPaySuccess(2),
    luckyBag(3)
}
