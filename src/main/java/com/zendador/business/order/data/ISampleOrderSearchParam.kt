package com.zendador.business.order.data

import androidx.annotation.Keep

/**
 * 查询样品订单列表的请求参数
 */
@Keep
data class ISampleOrderSearchParam(
    var sampleOrderStatus: List<Int>? = null,
    var searchText: String? = null,
    var pageNo: Int = 1,
    var pageSize: Int = 10,
    var bizType: Int? = null,
)
