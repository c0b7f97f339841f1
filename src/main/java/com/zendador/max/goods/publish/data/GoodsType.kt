/*
 * The two kinds of goods a publish page edits, each with the goodsType value it stands for.
 */
package com.zendador.max.goods.publish.data

/**
 * Kind of goods a publish page edits: an activity (supplier) item or the shop's own item. type is
 * the value the item info carries as goodsType (1 and 2, the two kinds the goods lists mark).
 */
enum class GoodsType(val type: Int) {
    GOODS_ACTIVITY(1),
    GOODS_OWN(2)
}
