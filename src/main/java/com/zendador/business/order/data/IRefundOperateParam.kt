package com.zendador.business.order.data

import androidx.annotation.Keep

/**
 * 售后订单操作参数
 */
@Keep
data class IRefundOperateParam(
    var kdtId: Long? = null,
    // 商品Id
    var itemId: String? = null,
    // 订单号
    var orderNo: String? = null,
    // 售后申请Id
    var refundId: String? = null,
    // 操作者id
    var operatorGuangUserId: Long? = null,
    // 添加时间
    var addTime: String? = null,
    // 消息来源
    var messageSource: String? = null,
    // 备注信息
    var remark: String? = null,
    var message: String? = null,
    // 版本号
    var version: Long? = null,
    // 扩展信息
    var extInfo: Any? = null
)
