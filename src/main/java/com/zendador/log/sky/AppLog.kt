/*
 * A loggable object only has to provide stringfy; by default json returns the object itself.
 */
package com.zendador.log.sky

import androidx.annotation.Keep

@Keep
interface AppLog {
  fun error(): String? = null

  fun tag(): Map<String, String>? = null

  fun json(): Any? = this

  fun stringfy(): String?
}
