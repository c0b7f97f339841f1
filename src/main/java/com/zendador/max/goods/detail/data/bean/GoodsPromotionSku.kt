package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep
import com.zendador.max.iPayment.SkuDTO

@Keep
data class GoodsPromotionSku(
    val isAvailable: Boolean?,
    val itemId: Long?,
    val kdtId: Long?,
    val picture: String?,
    val s1: String?,
    val s2: String?,
    val s3: String?,
    val s4: String?,
    val s5: String?,
    val samplesPrice: Long?,
    val sku: String?,
    val skuCommission: Long?,
    val skuCommissionRate: String?,
    val skuId: Long?,
    val skuName: String?,
    val skuPrice: Long?,
    val skuSamplesDiscount: Long?,
    val skuStock: Long?,
    val sampleStock: Int?,
    val skuSuggestedPrice: Long?,
    val skuSupplierStock: Long?,
    val skuSupplyPrice: Long?,
    val nextLevelSkuCommission: Long?,
) {

    /**
     * Converts to SkuDTO, replacing every missing number with 0, 0f or false, so a zero in the
     * result cannot be told apart from an absent value; sku, skuName and picture stay nullable.
     * The spec strings s1–s5 parse as Long and the rate as Float, with text that fails to parse
     * also giving 0, e.g. "12.5" gives 12.5f and "abc" gives 0f. skuPrice is carried over;
     * skuStock and nextLevelSkuCommission are not carried over.
     */
    fun toSkuDTO(): SkuDTO {
        return SkuDTO(
            kdtId = kdtId ?: 0,
            sku = sku,
            skuId = skuId ?: 0,
            skuPrice = skuPrice ?: 0,
            skuSupplyPrice = skuSupplyPrice ?: 0,
            skuCommission = skuCommission ?: 0,
            skuSuggestedPrice = skuSuggestedPrice ?: 0,
            skuCommissionRate = skuCommissionRate?.toFloatOrNull() ?: 0f,
            isAvailable = isAvailable ?: false,
            skuName = skuName,
            s1 = s1?.toLongOrNull() ?: 0,
            s2 = s2?.toLongOrNull() ?: 0,
            s3 = s3?.toLongOrNull() ?: 0,
            s4 = s4?.toLongOrNull() ?: 0,
            s5 = s5?.toLongOrNull() ?: 0,
            picture = picture,
            skuSupplierStock = skuSupplierStock ?: 0,
            sampleStock = sampleStock ?: 0,
            itemId = itemId ?: 0,
            samplesPrice = samplesPrice ?: 0,
            skuSamplesDiscount = skuSamplesDiscount ?: 0,
        )
    }
}
