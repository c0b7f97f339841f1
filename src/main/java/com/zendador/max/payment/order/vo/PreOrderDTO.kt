package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import com.zendador.address.data.AddressData
import com.zendador.max.payment.order.address.IContactDTO
import com.zendador.max.widget.cashback.CashbackInfo
import java.io.Serializable

/**
 * 预下单信息
 */
@Keep
data class PreOrderDTO(
        val prepare: ISimpleOrderConfirmationVO?,
        val address: AddressData?,
        val pointsName: String?,
        val contact: IContactDTO?,
        val sampleCashbackInfo: CashbackInfo?,
) : Serializable
