/*
 * Holds the data for one item on a goods promotion page: price, commission, stock, sample,
 * promotion-material and cross-border tax fields, almost all of them nullable. Helper methods turn
 * raw fields into display flags. isPutOnStore is true only when isDisplay is 0 and isSelected is
 * true, so a null in either counts as not on sale. isShowTieredCommission reads only the
 * deprecated higherLevelEstimationCommissionStr, and a null, empty or whitespace value hides the
 * tiered text. Several fields are var, so these flags can change after construction.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

/**
 * processEarnPriceTextObj is the only parameter with a non-null type and no default, so every
 * caller must pass a real object for it.
 */
@Keep
data class GoodsPromotionPageItemInfo(
    val alias: String?,
    val anchorSaleNum: Int?,
    val commissionRate: String?,
    val components: String?,
    /**文案 */
    val content: String?,
    val contentHtmlStrAndroid:String?,
    val estimationCommission: Long?,
    val goodsPromotionSkuList: List<GoodsPromotionSku>?,
    val isAvailable: Boolean?,
    var isSelected: Boolean?,
    val isMark: Boolean?,
    val itemId: Long?,
    val linePrice: Long?,
    val picture: String?,
    val pictureUrl: List<String>?,
    val price: Long?,
    /**促销描述 */
    val promotionDesc: String?,
    val promotionDescStr:String?,
    ///促销描述 html 格式
    val promotionDescHtmlStrAndroid:String?,
    val salesVolume: Int?,
    val samplesApprovalType: Int?,
    /**样品折扣价*/
    val samplesDiscount: Long?,
    val samplesPayType: Int?,
    val samplesPrice: Long?,
    val serviceList: List<String>?,
    val suggestedPrice: Long?,
    /**商品名称 */
    val title: String?,
    /**商品总的库存 */
    val totalStock: Int?,
    /**商品样品库存 */
    val sampleStock:Int?,
    val tree: List<Tree>?,
    var goodsSpecStr:String?, // 商品规格
    val bannerList:List<PicItem>?, //商品banner
    val shopSaleDesc: String?, //提成描述

    val totalStockDes: String?, // 商品总库存描述
    var itemQualificationList:List<ItemQualificationItem>?,//商品资质
    var higherLevelEstimationCommission: Long?,//高级佣金
    @Deprecated("")
    var higherLevelEstimationCommissionStr: String?, //高级佣金字符串
    var higherLevelCommission: HigherLevelCommission?, //用户高级佣金比例
    val totalId: Long?,
    val categoryRuleId: String?, //类目规则字段
    val preSaleModelInfo: PreSaleModelInfo? = null, //预售详情

    var isDisplay: Int?,//商品是否展示：1=下架，0=正常
    val goodsPromotionMaterialSet: GoodsPromotionMaterialSet? = null,
    val isDeleted: Int?,
    val processEarnPrice: Long?, //加工费
    val processEarnPriceTextObj: ProcessEarnPriceTextObj, //加工费
    val processCommissionRate: String?, //加工费比例
    var wxPromotionStatus: Int?,//商品推广后状态
    var exchangeItemInfo: ExchangeItemInfo? = null,//换货信息
    //福豆数量
    var coinCount: Long? = 0L,
    val saleShopItem: GoodsSaleShopItem? = null,

    //是否海淘商品
    val isHaitao: Boolean? = null,
    //海淘关税率
    val tariff: Float? = null,
    //关税描述
    val tariffDesc: String? = null,

    val booklet:GoodsBookletInfo? = null, //小册信息

    /**样品活动的信息 */
    val goodsDetailActivityInfo: GoodsDetailActivityInfo? = null,
    /**样品信息分页 */
    val goodsDetailSampleSkuPage:GoodsDetailSampleSkuPage? = null,
    /**商品类型*/
    val type:String? = null,
    /**店铺标识*/
    val sourceKdtId: String? = null,
    /**供应商ID*/
    val supplierId: String? = null,
) {

    companion object{
        /**
         * These three sample price codes are not read by any method in this class.
         */
        const val SAMPLE_COST_PRICE = 0           //样品成本价
        const val SAMPLE_DISCOUNT_PRICE = 1       //样品折扣价
        const val SAMPLE_FREE_PRICE = 2           //0元领样

        /**
         * isPutOnStore compares isDisplay with the literal 0, the same value as SHOP_IN_SELL, so
         * the two must be changed together.
         */
        const val SHOP_IN_SELL = 0                //商品在售
        const val SHOP_IN_STOCK = 1               //商品下架
    }

    /**
     * 是否在售  false 代表下架  true 代表在售
     */
    fun isPutOnStore() = (isDisplay == 0) && (isSelected == true)

    /**
     * 是否显示已下架
     */
    fun isGoodsOffShelf(): Boolean {
        // This reads isDeleted, not isDisplay. Only the value 1 gives true, so null or any other
        // number gives false.
        return isDeleted == 1
    }

    /**
     * 是否有商品推广素材
     */
    fun hasPromotionMaterial(): Boolean{
        // In Kotlin, ?: binds tighter than ||, so each list falls back to false on its own before
        // the results are OR-ed. The result is true if any one of the picture, video or article
        // lists is non-empty. A null material set gives false.
        return goodsPromotionMaterialSet?.pictureMaterialList?.isNotEmpty() ?: false || goodsPromotionMaterialSet?.videoMaterialList?.isNotEmpty() ?: false ||  goodsPromotionMaterialSet?.articalMaterialList?.isNotEmpty() ?: false
    }


    /**
     * 是否显示更高等级提成文案
     */
    fun isShowTieredCommission() = !higherLevelEstimationCommissionStr.isNullOrBlank()

}
