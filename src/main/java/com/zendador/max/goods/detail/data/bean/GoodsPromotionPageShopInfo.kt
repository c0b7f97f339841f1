/*
 * Holds a shop's details for the goods promotion page and is Serializable so it can be passed as
 * one object. Helpers map certification type codes to a fixed label, or to null for any other
 * code.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GoodsPromotionPageShopInfo(
    val logisticsService: String?,
    val sellerService: String?,
    val shopDesc: String?,
    val shopId: Long?,
    val shopLogo: String?,
    val shopName: String?,
    val supplierId: Long?,
    val shopQualification: String?,
    val brandCertType: Int?,
    val principalCertType: Int?,
    val star: String?,
) : Serializable {
    fun getBrandCertStr(): String? {
        return when (brandCertType) {
            1, 2, 3, 4 -> {
                "品牌"
            }
            else -> null
        }
    }

    fun getPrincipalCertStr(): String? {
        return when (principalCertType) {
            1, 2, 3, 4, 5, 98 -> {
                "企业"
            }
            else -> null
        }
    }

    /**
     * A null or unparseable star counts as 0.0, so "2.9" or "abc" gives false and "3" gives true.
     */
    fun hasThreeStar(): Boolean {
        return (star?.toDoubleOrNull() ?: 0.0) >= 3.0
    }
}
