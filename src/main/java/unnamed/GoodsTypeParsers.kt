@file:JvmName("GoodsTypeParsers")

package unnamed

import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsStatus

/** The channel whose type number is written in the string (a page extra); COMMERCE otherwise. */
fun toGoodsChannelType(type: String?): GoodsChannelType =
    GoodsChannelType.values().firstOrNull { it.type.toString() == type } ?: GoodsChannelType.COMMERCE

/** The status whose number is written in the string (a page extra); SELL otherwise. */
fun toGoodsStatus(status: String?): GoodsStatus =
    GoodsStatus.values().firstOrNull { it.status.toString() == status } ?: GoodsStatus.SELL
