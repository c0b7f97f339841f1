/*
 * Immutable, Serializable record of one shop's delivery settings, holding nullable nested ahead
 * values, time buckets and month entries.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import com.zendador.max.payment.order.address.Month
import java.io.Serializable

@Keep
data class IShopDeliveryVO(
    val kdtId: Long,
    val attachPic: String?,
    val aheadMin: IAheadVO?,
    val offlineId: Long?,
    val aheadMax: IAheadVO?,
    val editionType: Long,
    val timeBucket: ArrayList<ITimeBucketVO>?,
    val timeSpan: String?,
    val id: Long,
    val open: Boolean,
    val desc: String?,
    val month: List<Month>?
) : Serializable
