package com.zendador.business.order.data

import androidx.annotation.Keep

/** 订单检索参数（数量统计） */
@Keep
data class IOrderCountSearchParams(
    /** 订单类型 */
    var type: Int? = null,

    /** 开始日期 */
    var fromDate: Long? = null,
    /** 结束日期 */
    var toDate: Long? = null,
    /** 时间段类型 */
    var timeSearchType: Int? = null,
    /** 关键词 */
    var keyword: String? = null,

    /** 搜索条件 */
    var option: IOrderSearchOption? = null,
)
