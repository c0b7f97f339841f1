/*
 * Holds the order-list filter choices and turns them into FilterParams for a query. The date range
 * is applied only when both ends are set, as epoch milliseconds in the device's default time zone.
 */
package com.zendador.business.order.ui.orderlist

import androidx.annotation.Keep
import com.zendador.business.order.data.FilterParams
import com.zendador.business.order.data.TimeSearchType
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

@Keep
data class OrderFilterVo(
    var isStar: Boolean? = null,
    var startTime: LocalDate? = null,
    var endTime: LocalDate? = null,

    var queryFirstOrder: Boolean? = null,
    var queryPreSaleOrder: Boolean? = null,
    var queryMarketOrder: Boolean? = null,
) {


    /**
     * Compares only isStar, so a change to the dates or the three query flags alone returns false.
     */
    fun changed(vo: OrderFilterVo): Boolean {
        return vo.isStar != isStar
    }

    fun toFilterParams(): FilterParams {
        val params = FilterParams()
        // If either date is null, no time filter is written, and timeSearchType, fromDate and
        // toDate keep FilterParams' defaults.
        if (startTime != null && endTime != null) {
            params.timeSearchType = TimeSearchType.ORDER_PAY.type
            // Local midnight of startTime in milliseconds; with startTime equal to endTime the
            // window is that one whole day.
            params.fromDate = Date.from(
                startTime!!.atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
            ).time
            // End of range is exclusive: start of the day after endTime
            params.toDate = Date.from(
                endTime!!.atStartOfDay(ZoneId.systemDefault()).plusDays(1)
                    .toInstant()
            ).time
        }
        params.isStar = isStar
        params.queryFirstOrder = queryFirstOrder
        params.queryPreSaleOrder = queryPreSaleOrder
        params.queryMarketOrder = queryMarketOrder
        return params
    }


}
