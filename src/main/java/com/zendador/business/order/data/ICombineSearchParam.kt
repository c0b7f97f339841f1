/*
 * Holds one free-text search string plus nullable flags, each marking a field that text may match.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class ICombineSearchParam(
    var maybeItemName: Boolean? = null,
    var maybeOrderNo: Boolean? = null,
    var maybeShopName: Boolean? = null,
    var maybeRefundId: Boolean? = null,
    var maybeReceiverName: Boolean? = null,
    var combineSearchText: String? = null,
)
