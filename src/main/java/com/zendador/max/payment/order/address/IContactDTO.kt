package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
internal data class IContactDTO(
    val id: Long,
    var list: List<ContactBean>?,
)
