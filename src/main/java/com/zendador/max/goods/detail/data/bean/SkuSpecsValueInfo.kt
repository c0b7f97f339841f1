/*
 * Holds one SKU attribute value and converts it into an AttributeDTO.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep
import com.zendador.max.iPayment.AttributeDTO

/**
 * sku的详情，对应iPayment的AttributeDTO实体
 */
@Keep
data class SkuSpecsValueInfo(
    val id: Long?, //AttributeValueId
    val name: String?, //AttributeValueName
    val picture: String?,//图片地址
) {
    /**
     * 转换成AttributeDTO对象
     */
    fun toSKuAttributeDTO(): AttributeDTO {
        // A null id is passed as 0L; name and picture are passed through unchanged.
        return AttributeDTO(
            this.name,
            this.id ?: 0L,
            this.picture,
        )
    }
}
