/*
 * Holds an expiry string and a status string, which is compared against three constants.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class ShopOpenStatus constructor(
    val expireAt: String? = null,
    val status: String? = null
) {
    companion object {
        const val INIT = "init"
        const val VALID = "valid"
        const val EXPIRED = "expired"
    }

    /**
     * A null or unlisted status makes all three checks return false.
     */
    fun notOpen(): Boolean = status == INIT

    fun opend(): Boolean = status == VALID

    fun expired(): Boolean = status == EXPIRED
}
