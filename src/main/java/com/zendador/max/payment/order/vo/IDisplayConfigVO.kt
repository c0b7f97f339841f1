/*
 * Holds one immutable set of order-page settings: mostly Boolean switches, a few nullable text
 * prompts, two Long values and an optional nested IPlusBuyComponentVO. As a data class it gets
 * value-based equals, hashCode, copy and toString from its constructor properties. Java
 * serialization of an instance also fails at runtime unless any non-null plusBuyComponent is
 * itself serializable.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IDisplayConfigVO(
    val showLocalDeliveryTime: Boolean,
    val openDisplayCard: Boolean,
    val canUseSelfFetchTime: Boolean,
    val showPrePayCards: Boolean,
    val showAddOnItem: Boolean,
    val forbidCoupon: Boolean,
    val forbidWxAddress: Boolean,
    val asyncOrder: Boolean,
    val selfFetchTime: String?,
    val showExpressTab: Boolean,
    val showGiftCards: Boolean,
    val openSelfFetchSwitch: Boolean,
    val isSecuredTransActions: Boolean,
    val invoiceContent: String?,
    val installmentRate: String?, //分期利率
    val useExternalAsset: Boolean,
    val forbidPay: Boolean,
    val yzGuarantee: Boolean,
    val showAddressTab: Boolean,
    val openMultiStoreSwitch: Boolean,
    val selectedInstallmentPeriod: Long,
    val matchOffline: Boolean,
    val headPrompt: String?,
    val isFastAdOrder: Boolean,
    val localDeliveryPosition: Long,
    val plusBuyComponent: IPlusBuyComponentVO?, // 权益叠购
    val addressEmpty: Boolean,
    val canSelfFetch: Boolean,
    val showOldPayCardsComponent: Boolean,
    val showLocalDeliveryScope: Boolean,
    val overseasAddress: Boolean,
    val prompt: String?,
    val payPrompt: String?,
    val isUsePointDeduction: Boolean,
)  : Serializable
