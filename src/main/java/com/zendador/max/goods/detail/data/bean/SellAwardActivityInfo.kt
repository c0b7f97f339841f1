package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

/**
 * 销量冠军活动banner
 * @param titlePic String? 图标
 * @param infoIcon String? 问号图标
 * @param bgPic String? 背景图
 * @param bgColor String? 背景颜色
 * @param descColor String? 文字颜色 ,leftDay/sellCountStr
 * @param awardMoneyColor String?  awardMoneyStr文字颜色
 * @param awardMoneyBgColor String?  awardMoneyStr背景颜色
 */
@Keep
data class SellAwardActivityInfo(
    val awardMoneyStr: String?,
    val leftDay: String?,
    val sellCountStr: String?,
    val titlePic: String?,
    val infoIcon: String?,
    val bgPic: String?,
    val descColor: String?,
    val bgColor: String?,
    val awardMoneyColor: String?,
    val awardMoneyBgColor: String?,
)
