/*
 * Holds one platform benefit as nullable fields: the voucher string, the available and used
 * counts, the deducted amount, an availability flag with its reason, and extra string pairs. It is
 * Serializable.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PlatformBenefit(val appType: Int?,
                           val benefitVoucher: String?,
                           val availableNum: Long?,//可用数量
                           val useAvailableNum: Long?,//使用数量
                           val decrease: Long?,//减免金额
                           val available: Boolean?,
                           val unAvailableReason: String?,
                           val extraInfo: HashMap<String, String>?) : Serializable {
    /**
     * The appType value that marks the coin benefit.
     */
    companion object {
        //光币 30008
        const val GUANG_COIN_APP_TYPE = 30008
    }
}
