package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

/**
 * 优惠信息DTO：会员卡、优惠券、活动和积分
 */
@Keep
data class IUmpDTO(
    val useCustomerCardInfo: IUseCustomerCardDTO?,
    var coupon: ICouponDTO?,
    val activities: ArrayList<IActivityDTO>?,
    var costPoints: ICostPointsDTO?,
) : Serializable
