/*
 * Holds a product detail response as nullable sections (shop, item, stock, delivery, activity,
 * tracking and others) and converts the shop and item sections into the payment-side SKU types.
 * toSkuDTO flattens them into a SkuInfoDTO with defaults for absent values. toSkuPreSaleModelInfo
 * copies presale timing fields as they are, nulls included. Neither method changes the bean, so
 * they can be called in any order.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

import com.zendador.max.iPayment.LimitBuyDTO
import com.zendador.max.iPayment.ProcessCommissionTextObj
import com.zendador.max.iPayment.SkuDTO
import com.zendador.max.iPayment.SkuInfoDTO
import com.zendador.max.iPayment.SkuPreSaleModelInfo
import com.zendador.max.iPayment.SkuTreeDTO

@Keep
data class GoodsDetailBean(
  val goodsPromotionPageActivityTagInfo: GoodsPromotionPageActivityTagInfo?,
  val goodsPromotionPageDeliveryInfo: GoodsPromotionPageDeliveryInfo?,
  val goodsPromotionPageItemInfo: GoodsPromotionPageItemInfo?,
  val goodsPromotionPageServiceInfo: GoodsPromotionPageServiceInfo?,
  val goodsPromotionPageShopInfo: GoodsPromotionPageShopInfo?,
  val goodsPromotionPageStockInfo: GoodsPromotionPageStockInfo?,
  val goodsPromotionPropertyInfoList: List<GoodsPromotionPropertyInfo>?,
  val h5GoodsDetailRoute: String?,
  val authStatus: AuthStatus?,
  val guangShopInfo: GuangShopInfo?,
  val goodsBuyLimitInfo: LimitBuyDTO? = null,
  val goodsPromotionDeliveryForecastInfo: GoodsPromotionDeliveryForecastInfo?,
  val vxAuth: GoodsDetailVxAuth?,
  val sellAwardActivityInfo:SellAwardActivityInfo?,
  val keyActivityInfo:GoodsDetailKeyActivity?,
  val trackParams: Map<String, Any>?,
) {
  /**
   * Builds the SKU info from whatever parts of the detail are present: missing numbers become 0,
   * strings "", flags false; skuId and price are the source kdtId and supplierId (null becomes 0L).
   */
  fun toSkuDTO(
    skuId: Long?,
    price: Long?,
  ): SkuInfoDTO {
    // Sections are read with safe calls, so a missing goodsPromotionPageItemInfo yields an
    // all-default result rather than a failure. commissionRate is parsed from a string: "12.5"
    // becomes 12.5f, while "abc" or null becomes 0f. pictureUrl keeps only the first URL, and an
    // empty list gives "". totalId and isHaitao stay nullable, and the earn-price label falls back
    // to a fixed text while its hint fields pass through.
    return SkuInfoDTO(
      kdtId = skuId ?: 0L,
      supplierId = price ?: 0L,
      shopId = goodsPromotionPageShopInfo?.shopId ?: 0L,
      shopName = goodsPromotionPageShopInfo?.shopName ?: "",
      itemId = goodsPromotionPageItemInfo?.itemId ?: 0L,
      linePrice = goodsPromotionPageItemInfo?.linePrice ?: 0L,
      price = goodsPromotionPageItemInfo?.price ?: 0L,
      pictureUrl = goodsPromotionPageItemInfo?.pictureUrl?.firstOrNull() ?: "",
      samplesApprovalType = goodsPromotionPageItemInfo?.samplesApprovalType ?: 0,
      samplesPayType = goodsPromotionPageItemInfo?.samplesPayType ?: 0,
      samplesDiscount = goodsPromotionPageItemInfo?.samplesDiscount ?: 0L,
      alias = goodsPromotionPageItemInfo?.alias ?: "",
      estimationCommission = goodsPromotionPageItemInfo?.processEarnPrice ?: 0L,
      commissionRate = goodsPromotionPageItemInfo?.processCommissionRate?.toFloatOrNull() ?: 0f,
      totalStock = goodsPromotionPageItemInfo?.totalStock ?: 0,
      sampleStock = goodsPromotionPageItemInfo?.sampleStock ?: 0,
      goodsPromotionSkuList = goodsPromotionPageItemInfo?.goodsPromotionSkuList?.map {
        // Each SKU entry converts itself through its own toSkuDTO, keeping list order; a null list
        // stays null rather than becoming empty.
        it.toSkuDTO()
      } as ArrayList<SkuDTO>?,
      tree = goodsPromotionPageItemInfo?.tree?.map {
        // Tree nodes convert the same way through toSkuTreeDTO, and a null tree is passed on as
        // null.
        it.toSkuTreeDTO()
      } as ArrayList<SkuTreeDTO>?,
      totalId = goodsPromotionPageItemInfo?.totalId,
      suggestedPrice = goodsPromotionPageItemInfo?.suggestedPrice ?: 0L,
      samplesPrice = goodsPromotionPageItemInfo?.samplesPrice ?: 0L,
      isAvailable = goodsPromotionPageItemInfo?.isAvailable ?: false,
      isHaitao = goodsPromotionPageItemInfo?.isHaitao,
      processEarnPriceTextObj = ProcessCommissionTextObj(
        processEarnPriceText = goodsPromotionPageItemInfo?.processEarnPriceTextObj?.processEarnPriceText
          ?: "佣金",
        processEarnPriceTextHintImg = goodsPromotionPageItemInfo?.processEarnPriceTextObj?.processEarnPriceTextHintImg,
        processEarnPriceTextHint = goodsPromotionPageItemInfo?.processEarnPriceTextObj?.processEarnPriceTextHint,
        processEarnPriceTextSkuHintImg = goodsPromotionPageItemInfo?.processEarnPriceTextObj?.processEarnPriceTextSkuHintImg
      )
    )
  }

  /**
   * Unlike toSkuDTO, no defaults are filled in: when the item info or its preSaleModelInfo is
   * absent, all five fields of the result are null.
   */
  fun toSkuPreSaleModelInfo(): SkuPreSaleModelInfo {
    return SkuPreSaleModelInfo(
      presaleEnd = goodsPromotionPageItemInfo?.preSaleModelInfo?.presaleEnd,
      etdDays = goodsPromotionPageItemInfo?.preSaleModelInfo?.etdDays,
      etdStart = goodsPromotionPageItemInfo?.preSaleModelInfo?.etdStart,
      etdEnd = goodsPromotionPageItemInfo?.preSaleModelInfo?.etdEnd,
      etdType = goodsPromotionPageItemInfo?.preSaleModelInfo?.etdType,
    )
  }
}
