/*
 * Carries the material for sharing one product: image, logo, pictures, videos, text, link and
 * price data, with each price given both as a string and as a cent value.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CustomMaterialBean(
    val imageBase64: String?,
    val logo: String?,
    val goodsPriceInfo: GoodsPriceInfo?,
    val pictures: List<String>?,
    val recommend: String?,
    val shortLinkUrl: String?,
    val title: String?,
    val videoInfos: List<VideoInfo>?,
    val discountPrice: String?,
    val linePrice:String?,
    val priceType:Int,
    val salePrice:String?,
    val sharePriceTextList: MutableList<String>?,
    val speckillPriceStr: String?,
    val videoUrl: List<String>?,
    val speckillPriceCent: Long?,
    val salePriceCent: Long?,
    val discountPriceCent: Long?,
    val linePriceCent: Long?,
    val isHaitao: Boolean?,
) : Serializable
