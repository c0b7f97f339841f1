/*
 * Holds one trade confirmation payload: order type, items and unavailable items, pickup shop and
 * cards, coupons, gift and value cards, activities, postage and default payment. It is an
 * immutable data class apart from platformVouchers, the only var. Every object and list field may
 * be null, so readers must null-check, while Long and Boolean fields always carry a value. Because
 * it is Serializable, serializing an instance fails at runtime if a non-null nested value's type
 * is not Serializable.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops the Android shrinker from removing or renaming this class and its members. Data-class
 * equals and hashCode cover every field, including the mutable platformVouchers.
 */
@Keep
data class ISimpleTradeConfirmationVO(
    //订单类型
    val orderType: Long,
    //"到店自提"时可用的会员卡
    val customerCards: ArrayList<ICustomerCardVO>?,
    //店铺（用于到店自提），可能为空
    val shop: IShopVO?,
    //预售 集赞活动
    val fansBenefit: IActivityVO?,
    val unavailableCoupons: ArrayList<ICouponVO>?,
    val umpSendPromotionInfo:IUmpSendPromotionInfoVO?,
    //订单信息 订单商品列表
    val orderItems: ArrayList<IOrderItemVO>?,
    val memberCard: IMemberCardVO?,
    // 礼品卡返卡金额
    val giveRechargeAmount:Long,
    var platformVouchers: ArrayList<IPlatformVoucherVO>?,
    val unavailablePayValueCards: ArrayList<IPayCardVo>?,
    val multiPhasePayment:Boolean,
    val tradeTag: ITradeTagVO?,
    //快递和自提的分组
    val tradeGroups: ArrayList<ITradeGroupDTO>?,
    //优先选择的礼品卡
    val displayCard: IDisplayCardVO?,
    //可用的优惠券信息
    val coupons: ArrayList<ICouponVO>?,
    val phasePayment: IPhasePaymentVO?,
    val deliveryCheck: IDeliveryCheckVO?,
    //订单附加信息
    val extra: HashMap<String, String>?,
    val payCardsShowUsableNum: Long,
    //不可用的订单商品
    val unavailableItems: ArrayList<IOrderItemVO>?,
    val group: IGroupVO?,
    //返现卡列表
    val cashBackList: ArrayList<ICashBackVO>?,
    val newRecommend:Boolean,
    val recommendDetaid:String?,
    val orderConfig: IOrderConfigVO?,
    val pointDeduction: IPointDeductionVO?,
    //订单默认选中的支付方式 总金额 积分抵扣金额等
    val orderPayment: IOrderPaymentVO?,
    val postage: IPostageVO?,
    //可用于支付的礼品卡
    val payGiftCards: ArrayList<IPayCardVo>?,
    val payAssetActivityTagDesc:String?,
    //裂变信息
    val fissionActivity: IFissionActivityVO?,
    //订单涉及到的活动 订单商品上的活动
    val activities: ArrayList<IActivityVO>?,
    val activityType:Long,
    val activityNames:ArrayList<String>?,
    val unavailablePayGiftCards: ArrayList<IPayCardVo>?,
    val payValueCards: ArrayList<IPayCardVo>?,
    val platformBenefits:List<PlatformBenefit>?
) : Serializable
