/*
 * Body of one log entry: string extras kept in insertion order, a payload of any type and an
 * optional error text.
 */
package com.zendador.log.sky

import androidx.annotation.Keep

@Keep
data class LogDetail(
  val extra: MutableMap<String, String> = LinkedHashMap(),
  var data: Any? = null,
  var _error: String? = null
)
