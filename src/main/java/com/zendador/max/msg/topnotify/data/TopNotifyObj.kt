/*
 * Mutable holder for one top notification's fields; all are nullable and stayTime defaults to 5.
 */
package com.zendador.max.msg.topnotify.data

import androidx.annotation.Keep

@Keep
data class TopNotifyObj(
    var targetKey: String? = null,
    var imgUrl: String? = null,
    var title: String? = null,
    var stayTime: Int? = 5,
    var trackParams: HashMap<String, String>? = null
)
