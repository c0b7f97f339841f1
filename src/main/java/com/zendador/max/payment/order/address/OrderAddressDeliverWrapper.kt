/*
 * Pairs an IPostageItemVO with a mutable selected flag that starts false.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep
import com.zendador.max.payment.order.vo.IPostageItemVO

@Keep
internal data class OrderAddressDeliverWrapper internal constructor(
    val bean: IPostageItemVO,
    var selected: Boolean = false
)
