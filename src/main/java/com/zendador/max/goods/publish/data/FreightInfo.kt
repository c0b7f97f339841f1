/*
 * Freight settings that can be turned into a carriage item; the template id decides whether it is
 * custom freight.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class FreightInfo(
    val deliveryTemplateDesc: String?,
    val deliveryTemplateId: Long?,
    val postage: Long?
){
    fun isCustomTemplate(): Boolean {
        // True for null or 0L, false for any other id.
        return deliveryTemplateId != null && deliveryTemplateId == 0L || deliveryTemplateId == null
    }

    fun toGoodsCarriageBeanItem(): GoodsCarriageBeanItem {
        return GoodsCarriageBeanItem(
            name = deliveryTemplateDesc ?: "自定义运费",
            templateId = deliveryTemplateId ?: 0L
        )
    }
}
