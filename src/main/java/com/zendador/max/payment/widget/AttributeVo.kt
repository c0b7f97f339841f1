/*
 * Holds one SKU attribute: a key, a changeable value and an optional icon URL.
 */
package com.zendador.max.payment.widget

import androidx.annotation.Keep

@Keep
data class AttributeVo(val key: String?, var value: String?, val iconUrl:String? = "")
