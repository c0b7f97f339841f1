/*
 * Holds nullable SKU tree fields and converts them to SkuTreeDTO, defaulting a null count or kId
 * to zero and converting each spec value through toSKuAttributeDTO.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep
import com.zendador.max.iPayment.SkuTreeDTO

@Keep
data class Tree(
    val count: Int?,
    val k: String?,
    val kId: Long?,
    val keyShow: String?,
    val skuSpecsValueInfoList: List<SkuSpecsValueInfo>?
) {
    fun toSkuTreeDTO(): SkuTreeDTO {
        return SkuTreeDTO(
            count ?: 0,
            k,
            kId ?: 0L,
            keyShow,
            skuSpecsValueInfoList?.map { it.toSKuAttributeDTO() }?.toMutableList()
        )
    }
}
