package com.zendador.business.order.data

import androidx.annotation.Keep

/**
 * 订单搜索参数
 */
@Keep
data class IOrderSearchParam(
    var page: Int = 1,
    var pageSize: Int = 10,
    var guangBusinessId: Long? = null, // 店铺 ID
    var fromDate: Long? = null, // 开始时间
    var toDate: Long? = null,  // 结束时间
    var liveStreamType: Int? = null, // 直播类型
    var liveStreamingId: Long? = null, // 直播 ID
    var orderNo: String? = null, // 订单号
    var receiverName: String? = null, // 收件人姓名
    var receiverPhone: String? = null, //收件人电话
    var source: List<Int>? = null, // 订单来源
    var itemName: String? = null, // 商品名称
    var buyerId: Long? = null, // 买家id
    var payAmount: Long? = null, // 支付金额
    var sequenceField: String? = null, // 排序字段
    var status: Int? = null, // 状态
    var batchOrderStatus: List<Int>? = null, // 订单批量处理状态
    var sequenceType: String? = null, // 升序还是降序
    var searchAfterBookTime: String? = null,
    var guangOrderTypes: List<Int>? = null, // 订单类型
    var isStarred: Boolean? = null, // 是否星标
    var combineSearch: IGuangOrderCombineSearchParam? = null, // 组合查询
    var isSupplyCommissionOver: Boolean? = null, // 是否供佣结束
    var timeSearchType: Int? = null, // 订单时间类型
    var option: IOrderSearchOption? = null,  // 搜索选项
)
