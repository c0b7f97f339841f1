/*
 * Carries one promoted goods item: prices and commissions as Long, counts and stocks as Int, and
 * sample rules as nullable values, so any field may be absent.
 */
package com.zendador.max.goods.shortchain.data

import androidx.annotation.Keep

@Keep
data class GoodsPromotionPageItemInfo(
    val alias: String?,
    val anchorSaleNum: Int?,  // 团长/达人销量
    val commissionRate: String?, // 佣金比例
    val components: String?,
    val content: String?,
    val estimationCommission: Long?,  // 预估佣金

    val isAvailable: Boolean?,
    val isSelected: Boolean?,
    val isMark: Boolean?,
    val itemId: Long?,

    val linePrice: Long?,
    val picture: String?,
    val pictureUrl: List<String>?,
    val price: Long?,

    val promotionDesc: String?,
    val promotionDescStr: String?,
    val salesVolume: Int?,
    val samplesApprovalType: Int?,  // 样品审核方式
    val samplesDiscount: Long?,    // 样品折扣
    val samplesPayType: Int?,     // 样品付费方式
    val samplesPrice: Long?,      // 样品价格

    val serviceList: List<String>?,
    val suggestedPrice: Long?,   // 建议价
    val title: String?,           // 标题
    val totalStock: Int?,         //总库存
    val sampleStock: Int?,        //样品池库存
    var goodsSpecStr: String?,
    val shopSaleDesc: String?,
    val totalStockDes:String?,
    val totalId: Long?,  // 商品自增id
    val categoryRuleId: String?,  // 商品所属类目规则 id 标识
    val isDisplay: Int?,    // 样品商品上下架
    val isDeleted: Int?,    // 样品商品是否逻辑删除
)
