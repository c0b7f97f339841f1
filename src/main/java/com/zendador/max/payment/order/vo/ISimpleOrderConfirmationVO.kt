/*
 * Bundles the sections of a simple order confirmation, including shop delivery entries, order
 * numbers and several configs, into one Serializable value.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field is nullable, so readers must null-check each section before use.
 */
@Keep
data class ISimpleOrderConfirmationVO(
    val displayConfig: IDisplayConfigVO?,
    val shopDelivery: ArrayList<IShopDeliveryVO>?,
    val orderNos: ArrayList<String>?,
    val tradeConfirmation: ISimpleTradeConfirmationVO?,
    val pointsConfig: IPointsConfigVO?,
    val redirectConfig: IRedirectConfigVO?,
    val themeConfig: IThemeConfigVO?,
    val orderCreation: IOrderCreationDTO?,
    val frontExtra: String?,
    val tradeDisplayText: String?
) : Serializable
