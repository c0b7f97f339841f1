/*
 * Models one notice list entry: most fields default to 0 or null, and only state and unReadCount
 * are mutable. The companion object groups MsgType codes into sets named order, text and
 * big-picture, which callers can test an entry's type against.
 */
package com.zendador.max.msg.api.vo

import androidx.annotation.Keep

import unnamed.MsgType

@Keep
data class NoticeListDTO(
    val title: String? = null,
    val message: String? = null,
    val createdAt: Long = 0,  //时间戳
    val guangBusinessId: Long = 0,
    val imageUri: String? = null,
    val icon: String? = null,
    val linkUri: String? = null,
    val createdAtStr: String? = null,
    var state: Int = 0,
    val id: Long = 0,
    val taskId: Long = 0,
    val userId: Long = 0,
    var unReadCount: Int = 0,
    val type: Int = 0, //消息类型
    val extMap: ExtMap? = null,
    val trackParams: Map<String, Any>? = null,
    val alias: String? = null, //别名
) {

    /**
     * ORDER_MSG_TYPE, AFTERSALE_MSG_TYPE and ACT_MSG_TYPE are plain ints 0, 1 and 2, kept apart
     * from the MsgType codes held in the sets below.
     */
    companion object NoticeTypeSets {
        const val ACT_MSG_TYPE = 2
        const val AFTERSALE_MSG_TYPE = 1
        const val ORDER_MSG_TYPE = 0
        const val REFRESH_BADGE = "refresh_badge" //刷新红点

        private val ORDER_TYPES: Set<Int> =
            setOf(
                MsgType.ORDER.type,
            )

        private val TEXT_TYPES: Set<Int> =
            setOf(
                MsgType.AFTERSALE.type, MsgType.GOODS.type,
                MsgType.SHOP.type,
                MsgType.WARN.type, MsgType.MONEY_SETTLEMENT.type,
            )

        private val BIG_PIC_TYPES: Set<Int> =
            setOf(
                MsgType.ACTIVITIES.type, MsgType.PRODUCT.type,
            )

        /**
         * Each getter returns the same read-only set instance, so callers can test membership,
         * e.g. getTextTypes().contains(type), without copying it.
         */
        fun getOrderTypes() = ORDER_TYPES
        fun getTextTypes() = TEXT_TYPES
        fun getBigPicTypes() = BIG_PIC_TYPES
    }
}
