/*
 * Holds a gift's goods id or alias with an optional list of SKU entries.
 */
package com.zendador.max.payment.sku.data

import androidx.annotation.Keep

@Keep
data class GiftGoodsLinkParam(var skuInfoList: ArrayList<GiftSkuInfo>? = null, val goodsAlias: String? = null, val goodsId: Long?)
