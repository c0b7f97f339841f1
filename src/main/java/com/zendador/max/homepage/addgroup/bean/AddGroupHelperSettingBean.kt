/*
 * Holds nullable settings: state codes with texts for the home page and for order placement, a
 * payment QR code state and URL, and the linked GuangBusiness record.
 */
package com.zendador.max.homepage.addgroup.bean

import androidx.annotation.Keep

@Keep
data class AddGroupHelperSettingBean (
    /**
     * 广业务id
     */
    val guangBusinessId: Long?,

    /**
     * 首页图片状态
     */
    val homePageState: Int?,

    /**
     * 首页设置文本
     */
    val homePageText: String?,

    /**
     * 下单状态
     */
    val payOrderState: Int?,

    /**
     * 下单文本
     */
    val payOrderText: String?,

    /**
     * 收款二维码状态
     */
    val qrCodeState: Int?,

    /**
     * 收款二维码的url
     */
    val qrCodeUrl: String?,

    /**
     * 该广对应的 广业务对象信息
     */
    val guangBusiness: GuangBusiness?,
)
