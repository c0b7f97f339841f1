/*
 * Carries paging, keyword, alias, price, commission, sales, sorting, category, group and status
 * criteria for a goods list query; all fields are mutable and default to page 1 of 10.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class GoodsListSearchParam(
    var page: Int = 1,
    var pageSize: Int = 10,
    var title: String? = null,
    var aliasList: List<String>? = null,
    var top: Int = 0,
    var fromPrice: String? = null,
    var toPrice: String? = null,
    var fromEstimationCommission: String? = null,
    var toEstimationCommission: String? = null,
    var fromSell: String? = null,
    var toSell: String? = null,
    var sequenceField: String? = null,
    var sequenceType: String? = null,
    var excludeTagOrCategoryId: String? = null,
    var categoryId: String? = null,
    var excludeGroupId: String? = null,
    var groupId: String? = null,
    var status: Int? = GoodsStatus.SELL.status
) {
    /**
     * Counts only price and estimated-commission bounds; setting just fromSell or toSell still
     * returns false.
     */
    fun hasFilter() : Boolean =  fromEstimationCommission != null ||
            toEstimationCommission != null || fromPrice != null ||
            toPrice != null
}
