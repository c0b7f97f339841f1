/*
 * Display fields, all defaulting to null, that convert into a SampleSkuPage.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep
import com.zendador.max.iPayment.SampleSkuPage

@Keep
data class GoodsDetailSampleSkuPage(
    val icon: String? = null,
    val desc: String? = null,
    val background: String? = null,
    val targetKey: String? = null
){
    /**
     * Passes the fields positionally as icon, desc, targetKey, background, so targetKey comes
     * before background.
     */
    fun toSkuTreeDTO(): SampleSkuPage{
        return SampleSkuPage(icon, desc, targetKey, background)
    }
}
