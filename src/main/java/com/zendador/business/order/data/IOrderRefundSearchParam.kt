/*
 * Holds the mutable filter and paging values for a refund order search. Paging starts at page 1
 * with 10 rows per page, and each filter defaults to null.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class IOrderRefundSearchParam(
    var guangOrderTypes: List<Int>? = null,
    var pageNo: Int = 1,
    var pageSize: Int = 10,
    var refundOrderStatus: List<Int>? = null,
    var combineSearchParam: ICombineSearchParam? = null,
    var isDetailSearch: Boolean? = null,
    var guangBusinessId: Long? = null,
    var refundId: String? = null,
    var fromDate: String? = null,
    var supplierId: Long? = null,
    var toDate: String? = null,
    var timeSearchType: Long? = null,
    var itemSource: List<Int>? = null,
)
