/*
 * Holds an optional business name and logo string, both null by default.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

@Keep
data class PromoteGuangBusiness(
    var businessName: String? = null,
    var businessLogo: String? = null
)
