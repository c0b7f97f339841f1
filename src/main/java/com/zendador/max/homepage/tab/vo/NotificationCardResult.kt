/*
 * Mutable notification card data: every field is nullable, stay time defaults to 0 and the others
 * to null.
 */
package com.zendador.max.homepage.tab.vo

import androidx.annotation.Keep

@Keep
data class NotificationCardResult (
    var stayTime: Int? = 0,
    var content: String? = null,
    var icon: String? = null,
    var targetKey: String? = null,
    var trackParams: HashMap<String, String>? = null
)
